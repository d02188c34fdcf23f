/*
 * Runs the same export-and-compare checks as the Test2 pair, on a different set of test-model
 * nodes and resources. Each test loads two nodes by id, detaches the node to export and converts
 * it with the closure scope. It expects three serialized nodes and maps the three real ids to
 * placeholders. Unlike the Test2 tests, the final comparison uses assertEquals rather than
 * assertSortedEquals, so the list is compared in the order the converter emits it.
 */
package io.cyvania.mps.json.test.json2lionweb;

import io.cyvania.mps.json.M1ToJson;
import io.cyvania.mps.json.test.support.M1JsonComparer;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;

import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class exportTest3Keyed_Test extends BaseTransformationTest {

  @ClassRule
  public static final TestParametersCache ourParamCache =
      new TestParametersCache(
          exportTest3Keyed_Test.class,
          "${cyvania-mps.home}",
          "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)",
          false);

  public exportTest3Keyed_Test() {
    super(ourParamCache);
  }

  /**
   * Executes each test as a model command, which the deleteNode call needs.
   */
  @Rule public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  @Test
  public void test_keyed() throws Throwable {
    new TestBody(this).test_keyed();
  }

  @Test
  public void test_unkeyed() throws Throwable {
    new TestBody(this).test_unkeyed();
  }

  static class TestBody extends BaseTestBody {

    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_keyed() throws Exception {
      addNodeById("5605122842158834487");
      addNodeById("5605122842158834507");

      // Detaching leaves the node with no parent before it is exported, and it stays reachable
      // through getNodeById.
      SNodeOperations.deleteNode(getNodeById("5605122842158834491"));

      var converter =
          new M1ToJson(
              myModel.getRepository(), Sequence.singleton(getNodeById("5605122842158834491")));
      var nodes = Sequence.fromIterable(converter.convert(M1ToJson.Scope.closure)).toListSequence();

      // The expected count is the exported node plus the two nodes mapped to the Plain and
      // NoExtends placeholders.
      Assert.assertEquals(3L, ListSequence.fromList(nodes).count());

      var comparer = new M1JsonComparer("test3-keyed.json");
      comparer.replaceId(getNodeById("5605122842158834491"), "{id-keyed}");
      comparer.replaceId(getNodeById("5605122842158834503"), "{id-Plain}");
      comparer.replaceId(getNodeById("5605122842158834505"), "{id-NoExtends}");
      // Compared in emitted order, so a change in the converter's output ordering fails this test
      // even when the content matches.
      comparer.assertEquals(nodes);
    }

    public void test_unkeyed() throws Exception {
      addNodeById("5605122842158834487");
      addNodeById("5605122842158834507");

      SNodeOperations.deleteNode(getNodeById("5605122842158834515"));

      var converter =
          new M1ToJson(
              myModel.getRepository(), Sequence.singleton(getNodeById("5605122842158834515")));
      var nodes = Sequence.fromIterable(converter.convert(M1ToJson.Scope.closure)).toListSequence();

      Assert.assertEquals(3L, ListSequence.fromList(nodes).count());

      var comparer = new M1JsonComparer("test3-unkeyed.json");
      comparer.replaceId(getNodeById("5605122842158834515"), "{id-unkeyed}");
      comparer.replaceId(getNodeById("5605122842158834517"), "{id-Plain}");
      comparer.replaceId(getNodeById("5605122842158834519"), "{id-NoExtends}");
      // Order-sensitive, as in the keyed case.
      comparer.assertEquals(nodes);
    }
  }
}
