/*
 * Runs the same keyed and unkeyed import checks as the second fixture pair, here on
 * test3-keyed.json and test3-unkeyed.json with their own reference nodes. Each JUnit method builds
 * a fresh TestBody. The body adds two reference nodes to the model, registers three placeholder
 * tokens on a JsonLoader and converts the loaded data with JsonToM1 against the model's
 * repository. It then asserts that three nodes result and that the first matches the expected node
 * with no differences.
 */
package io.cyvania.mps.json.test.json2lionweb;

import io.cyvania.mps.json.JsonToM1;
import io.cyvania.mps.json.test.support.JsonLoader;

import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.IterableUtils;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.test.matcher.NodeDifference;
import jetbrains.mps.lang.test.matcher.NodesMatcher;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;

import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class importTest3Keyed_Test extends BaseTransformationTest {

  /**
   * Points at the same test model as the other import tests, so each test's reference nodes are
   * drawn from one model.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(importTest3Keyed_Test.class, "${cyvania-mps.home}", "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)", false);
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  public importTest3Keyed_Test() {
    super(importTest3Keyed_Test.ourParamCache);
  }

  /**
   * Delegates to a fresh TestBody, so each test starts its own node additions and conversion.
   */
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
      // Adds the reference nodes to myModel; the expected root 5605122842163948766 is read by id
      // only after these calls.
      addNodeById("5605122842163948765");
      addNodeById("5605122842163948772");
      JsonLoader loader = new JsonLoader("test3-keyed.json");
      // The placeholders are registered in full before load() is invoked when building the
      // converter.
      loader.replaceId("{id-keyed}");
      loader.replaceId("{id-Plain}");
      loader.replaceId("{id-NoExtends}");
      JsonToM1 converter = new JsonToM1(myModel.getRepository(), loader.load());
      Iterable<SNode> result = converter.convert();
      // All converted nodes are counted, yet only the first is matched structurally, so the
      // remaining two are checked by count alone.
      Assert.assertEquals(3, Sequence.fromIterable(result).count());

      NodesMatcher matcher;
      List<SNode> expected = ListSequence.fromListAndArray(new ArrayList<SNode>(), getNodeById("5605122842163948766"));
      // Takes the first converted node, so this check holds only if the converter lists the root
      // before its descendants.
      List<SNode> actual = ListSequence.fromListAndArray(new ArrayList<SNode>(), Sequence.fromIterable(result).first());
      matcher = new NodesMatcher(actual, expected);
      List<NodeDifference> diff = matcher.diff();
      // The message joins each NodeDifference's print() text with newlines; the assertion itself
      // passes only when that list is empty.
      Assert.assertTrue("The nodes '" + expected + "' and '" + actual + "' do not match!\n" + IterableUtils.join(ListSequence.fromList(diff).select(new ISelector<NodeDifference, String>() {

        @Override
        public String select(NodeDifference it) {
          return it.print();
        }
      }), "\n"), ListSequence.fromList(diff).isEmpty());

    }

    /**
     * Mirrors test_keyed with the unkeyed fixture and placeholder, and uses node
     * 5605122842163948773 as the expected root.
     */
    public void test_unkeyed() throws Exception {
      addNodeById("5605122842163948765");
      addNodeById("5605122842163948772");
      JsonLoader loader = new JsonLoader("test3-unkeyed.json");
      loader.replaceId("{id-unkeyed}");
      loader.replaceId("{id-Plain}");
      loader.replaceId("{id-NoExtends}");
      JsonToM1 converter = new JsonToM1(myModel.getRepository(), loader.load());
      Iterable<SNode> result = converter.convert();
      // The unkeyed fixture must also produce exactly three nodes.
      Assert.assertEquals(3, Sequence.fromIterable(result).count());

      NodesMatcher matcher;
      List<SNode> expected = ListSequence.fromListAndArray(new ArrayList<SNode>(), getNodeById("5605122842163948773"));
      List<SNode> actual = ListSequence.fromListAndArray(new ArrayList<SNode>(), Sequence.fromIterable(result).first());
      matcher = new NodesMatcher(actual, expected);
      List<NodeDifference> diff = matcher.diff();
      Assert.assertTrue("The nodes '" + expected + "' and '" + actual + "' do not match!\n" + IterableUtils.join(ListSequence.fromList(diff).select(new ISelector<NodeDifference, String>() {

        @Override
        public String select(NodeDifference it) {
          return it.print();
        }
      }), "\n"), ListSequence.fromList(diff).isEmpty());
    }
  }
}
