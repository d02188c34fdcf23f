/*
 * Exports single test-model nodes to JSON and checks each result against a stored resource file,
 * one test per resource. Each JUnit method creates a fresh TestBody. That body loads three nodes
 * by id, picks one, and passes it with a resource name to compare. compare detaches the node,
 * converts it with the closure scope, and matches the output against the file after swapping the
 * node's id for a placeholder. The same three resource names are read back in the import direction
 * by importProperties_Test.
 */
package io.cyvania.mps.json.test.json2lionweb;

import io.cyvania.mps.json.M1ToJson;
import io.cyvania.mps.json.test.support.M1JsonComparer;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;

import org.jetbrains.mps.openapi.model.SNode;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class exportProperties_Test extends BaseTransformationTest {

  @ClassRule
  public static final TestParametersCache ourParamCache =
      new TestParametersCache(
          exportProperties_Test.class,
          "${cyvania-mps.home}",
          "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)",
          false);

  public exportProperties_Test() {
    super(ourParamCache);
  }

  /**
   * Runs each test inside a model command, which the node deletion in compare needs.
   */
  @Rule public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  @Test
  public void test_unset() throws Throwable {
    new TestBody(this).test_unset();
  }

  @Test
  public void test_someValue() throws Throwable {
    new TestBody(this).test_someValue();
  }

  @Test
  public void test_emptyValue() throws Throwable {
    new TestBody(this).test_emptyValue();
  }

  static class TestBody extends BaseTestBody {

    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_unset() throws Exception {
      addNodeById("7272917167317848030");
      addNodeById("7272917167317848033");
      addNodeById("7272917167317863584");

      compare(getNodeById("7272917167317848029"), "Test3Properties.unset.json");
    }

    public void test_someValue() throws Exception {
      addNodeById("7272917167317848030");
      addNodeById("7272917167317848033");
      addNodeById("7272917167317863584");

      compare(getNodeById("7272917167317848034"), "Test3Properties.someValue.json");
    }

    public void test_emptyValue() throws Exception {
      addNodeById("7272917167317848030");
      addNodeById("7272917167317848033");
      addNodeById("7272917167317863584");

      compare(getNodeById("7272917167317863585"), "Test3Properties.emptyValue.json");
    }

    public void compare(SNode node, String fileName) {
      // Detaching first means the exported node has no parent, but the converter still receives
      // the node itself below.
      SNodeOperations.deleteNode(node);

      var converter = new M1ToJson(myModel.getRepository(), Sequence.singleton(node));
      var nodes = Sequence.fromIterable(converter.convert(M1ToJson.Scope.closure)).toListSequence();

      var comparer = new M1JsonComparer(fileName);
      // The node's actual id is mapped onto the placeholder the resource uses in its place, and
      // the two lists are then compared after sorting.
      comparer.replaceId(node, "{id-Test3Properties}");
      comparer.assertSortedEquals(nodes);
    }
  }
}
