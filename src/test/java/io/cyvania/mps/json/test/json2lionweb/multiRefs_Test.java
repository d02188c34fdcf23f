/*
 * Round-trips one part of the test model through JSON, using the fixture multiRef.json in both
 * directions. test_exporting detaches node 6461713321151542191 and exports it with M1ToJson in
 * closure scope. It then compares the resulting serialized instances with the fixture, after
 * mapping each involved node to its placeholder id. test_importing converts the same fixture with
 * JsonToM1, asserts twelve results and matches the first against node 6461713321151542191, so
 * export and import are held to the one file.
 */
package io.cyvania.mps.json.test.json2lionweb;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.mps.json.JsonToM1;
import io.cyvania.mps.json.M1ToJson;
import io.cyvania.mps.json.test.support.JsonLoader;
import io.cyvania.mps.json.test.support.M1JsonComparer;

import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.internal.collections.runtime.IListSequence;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.IterableUtils;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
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
public class multiRefs_Test extends BaseTransformationTest {

  /**
   * Shared across both tests by the ClassRule, with the same model reference used by the import
   * tests.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(multiRefs_Test.class, "${cyvania-mps.home}", "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)", false);
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  public multiRefs_Test() {
    super(multiRefs_Test.ourParamCache);
  }

  /**
   * Each entry point delegates to a new TestBody, so the export's node deletion is not seen by the
   * import test's body.
   */
  @Test
  public void test_exporting() throws Throwable {
    new TestBody(this).test_exporting();
  }

  @Test
  public void test_importing() throws Throwable {
    new TestBody(this).test_importing();
  }

  static class TestBody extends BaseTestBody {

    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_exporting() throws Exception {
      // Adds the reference nodes starting from 1313442573138197043; every node read by id later in
      // this method is fetched after this call.
      addNodeById("1313442573138197043");

      // detach the node from its model before exporting it
      SNodeOperations.deleteNode(getNodeById("6461713321151542191"));

      // The exporter is given this single detached node, fetched again by id, as its only start
      // node.
      M1ToJson converter = new M1ToJson(myModel.getRepository(), Sequence.singleton(getNodeById("6461713321151542191")));
      // With one start node and twelve instances asserted below, the closure scope must reach
      // nodes beyond the start; the result is copied into a list so it can be both counted and
      // compared.
      IListSequence<SerializedClassifierInstance> nodes = Sequence.fromIterable(converter.convert(M1ToJson.Scope.closure)).toListSequence();

      Assert.assertEquals(12, ListSequence.fromList(nodes).count());

      M1JsonComparer comparer = new M1JsonComparer("multiRef.json");

      // Each call pairs a node with the placeholder used for it in multiRef.json; the twelve calls
      // here (part, aaa to fff, rE, rF, r1 to r3) match the twelve exported instances.
      comparer.replaceId(getNodeById("6461713321151542191"), "id-part");
      comparer.replaceId(getNodeById("6461713321151542194"), "id-aaa");
      comparer.replaceId(getNodeById("6461713321151542200"), "id-bbb");
      comparer.replaceId(getNodeById("6461713321151542212"), "id-ccc");
      comparer.replaceId(getNodeById("6461713321151542224"), "id-ddd");

      // The eee and fff nodes carry ids of the 1313442573138197 series rather than the
      // 6461713321151542 series of the part's other nodes.
      comparer.replaceId(getNodeById("1313442573138197809"), "id-eee");
      comparer.replaceId(getNodeById("1313442573138197837"), "id-fff");

      comparer.replaceId(getNodeById("1313442573138197820"), "id-rE");
      comparer.replaceId(getNodeById("1313442573138197851"), "id-rF");

      comparer.replaceId(getNodeById("6461713321151542193"), "id-r1");
      comparer.replaceId(getNodeById("6461713321151542231"), "id-r2");
      comparer.replaceId(getNodeById("6461713321151542234"), "id-r3");

      // Runs only after all twelve placeholder mappings are registered on the comparer.
      comparer.assertSortedEquals(nodes);
    }

    public void test_importing() throws Exception {
      addNodeById("1313442573138197043");
      // Unlike the keyed and unkeyed import tests, no placeholders are registered before load().
      JsonLoader loader = new JsonLoader("multiRef.json");
      JsonToM1 converter = new JsonToM1(myModel.getRepository(), loader.load());
      Iterable<SNode> result = converter.convert();
      // Twelve is the same count the export test asserts, so both directions must agree on the
      // size of the node set.
      Assert.assertEquals(12, Sequence.fromIterable(result).count());

      NodesMatcher matcher;
      List<SNode> expected = ListSequence.fromListAndArray(new ArrayList<SNode>(), getNodeById("6461713321151542191"));
      // Only the first imported node is compared, so it must be the root that corresponds to node
      // 6461713321151542191.
      List<SNode> actual = ListSequence.fromListAndArray(new ArrayList<SNode>(), Sequence.fromIterable(result).first());
      matcher = new NodesMatcher(actual, expected);
      List<NodeDifference> diff = matcher.diff();
      // Passes only on an empty diff list; otherwise the message lists each difference's print()
      // output on its own line.
      Assert.assertTrue("The nodes '" + expected + "' and '" + actual + "' do not match!\n" + IterableUtils.join(ListSequence.fromList(diff).select(new ISelector<NodeDifference, String>() {

        @Override
        public String select(NodeDifference it) {
          return it.print();
        }
      }), "\n"), ListSequence.fromList(diff).isEmpty());

    }
  }
}
