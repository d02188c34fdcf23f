/*
 * Imports each property-state JSON resource into the model and checks the single created node
 * against a node stored in the test model. Each test loads three nodes by id and passes one of
 * them, with a resource name, to compare. compare replaces the one id placeholder, converts with
 * JsonToM1, requires exactly one result and diffs it against the given node with NodesMatcher. The
 * resources are the same three files that exportProperties_Test compares against, so the pair
 * covers both directions.
 */
package io.cyvania.mps.json.test.json2lionweb;

import io.cyvania.mps.json.JsonToM1;
import io.cyvania.mps.json.test.support.JsonLoader;

import java.util.ArrayList;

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
public class importProperties_Test extends BaseTransformationTest {

  @ClassRule
  public static final TestParametersCache ourParamCache =
      new TestParametersCache(
          importProperties_Test.class,
          "${cyvania-mps.home}",
          "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)",
          false);

  public importProperties_Test() {
    super(ourParamCache);
  }

  /**
   * Executes each test inside a model command.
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
      addNodeById("5605122842155187825");
      addNodeById("5605122842155187828");
      addNodeById("5605122842155187831");

      compare(getNodeById("5605122842155187826"), "Test3Properties.unset.json");
    }

    public void test_someValue() throws Exception {
      addNodeById("5605122842155187825");
      addNodeById("5605122842155187828");
      addNodeById("5605122842155187831");

      compare(getNodeById("5605122842155187829"), "Test3Properties.someValue.json");
    }

    public void test_emptyValue() throws Exception {
      addNodeById("5605122842155187825");
      addNodeById("5605122842155187828");
      addNodeById("5605122842155187831");

      compare(getNodeById("5605122842155187832"), "Test3Properties.emptyValue.json");
    }

    /**
     * Returns the converted nodes only after every assertion has passed; any mismatch throws
     * before the return is reached.
     */
    public Iterable<SNode> compare(SNode node, String resourceName) {
      var loader = new JsonLoader(resourceName);
      // The resource carries one placeholder, for the single node's id.
      loader.replaceId("{id-Test3Properties}");
      var converter = new JsonToM1(myModel.getRepository(), loader.load());
      var converted = converter.convert();

      // Each resource describes one node, so any other count fails here, before the structural
      // comparison.
      Assert.assertEquals(1L, Sequence.fromIterable(converted).count());

      var expected = ListSequence.fromListAndArray(new ArrayList<>(), node);
      // The first and only converted node is matched against the expected node passed in.
      var actual =
          ListSequence.fromListAndArray(
              new ArrayList<>(), Sequence.fromIterable(converted).first());

      var diff = new NodesMatcher(actual, expected).diff();
      // Fails with each difference printed and joined by newlines unless the diff is empty.
      Assert.assertTrue(
          "The nodes '" + expected + "' and '" + actual + "' do not match!\n" +
              (IterableUtils.join(ListSequence.fromList(diff).select(new ISelector<NodeDifference, String>() {
                @Override
                public String select(NodeDifference it) {
                  return it.print();
                }
              }), "\n")),
          ListSequence.fromList(diff).isEmpty());

      return converted;
    }
  }
}
