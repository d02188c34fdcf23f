/*
 * Exports two nodes, each with its closure, and checks the JSON against stored resources. Both
 * tests load the same two nodes by id, detach the node to export from its parent and convert it
 * with the closure scope. They expect exactly three serialized nodes: the exported node plus the
 * two whose ids are mapped to the Plain and NoExtends placeholders. The comparer then swaps each
 * real id for its placeholder and compares regardless of order.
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
public class exportTest2Keyed_Test extends BaseTransformationTest {

  @ClassRule
  public static final TestParametersCache ourParamCache =
      new TestParametersCache(
          exportTest2Keyed_Test.class,
          "${cyvania-mps.home}",
          "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)",
          false);

  public exportTest2Keyed_Test() {
    super(ourParamCache);
  }

  /**
   * Wraps each test in a model command so that the deletion can modify the model.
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
      addNodeById("5605122842159628321");
      addNodeById("5605122842159634733");

      // Detached before export so the exported node has no parent, while getNodeById below still
      // returns it for conversion and id mapping.
      SNodeOperations.deleteNode(getNodeById("5605122842159629619"));

      var converter =
          new M1ToJson(
              myModel.getRepository(), Sequence.singleton(getNodeById("5605122842159629619")));
      var nodes = Sequence.fromIterable(converter.convert(M1ToJson.Scope.closure)).toListSequence();

      // Three nodes are expected: the exported one and the two others pulled in by the closure
      // scope, matching the three placeholders registered below. A larger or smaller closure fails
      // here, before the JSON comparison.
      Assert.assertEquals(3L, ListSequence.fromList(nodes).count());

      var comparer = new M1JsonComparer("test2-keyed.json");
      comparer.replaceId(getNodeById("5605122842159629619"), "{id-keyed}");
      comparer.replaceId(getNodeById("5605122842159627188"), "{id-Plain}");
      comparer.replaceId(getNodeById("5605122842159627190"), "{id-NoExtends}");
      comparer.assertSortedEquals(nodes);
    }

    public void test_unkeyed() throws Exception {
      addNodeById("5605122842159628321");
      addNodeById("5605122842159634733");

      SNodeOperations.deleteNode(getNodeById("5605122842159634882"));

      var converter =
          new M1ToJson(
              myModel.getRepository(), Sequence.singleton(getNodeById("5605122842159634882")));
      var nodes = Sequence.fromIterable(converter.convert(M1ToJson.Scope.closure)).toListSequence();

      // The same count rule as the keyed case, applied to the other exported node and its own
      // Plain and NoExtends counterparts.
      Assert.assertEquals(3L, ListSequence.fromList(nodes).count());

      var comparer = new M1JsonComparer("test2-unkeyed.json");
      comparer.replaceId(getNodeById("5605122842159634882"), "{id-unkeyed}");
      comparer.replaceId(getNodeById("5605122842159627195"), "{id-Plain}");
      comparer.replaceId(getNodeById("5605122842159627197"), "{id-NoExtends}");
      comparer.assertSortedEquals(nodes);
    }
  }
}
