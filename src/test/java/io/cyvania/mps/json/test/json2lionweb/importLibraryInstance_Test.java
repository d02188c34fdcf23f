/*
 * Imports a JSON library example into the model and checks the created nodes against an expected
 * node held in the test model. The loader reads the resource with three id placeholders, and
 * JsonToM1 turns its three serialized nodes into three nodes. createTestContainer then wraps the
 * first Library and the first Writer among them in a new TestContainer. NodesMatcher diffs that
 * container against the stored expected node, and the test fails with every printed difference
 * unless the diff is empty.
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
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.test.matcher.NodeDifference;
import jetbrains.mps.lang.test.matcher.NodesMatcher;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.builder.SNodeBuilder;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class importLibraryInstance_Test extends BaseTransformationTest {

  @ClassRule
  public static final TestParametersCache ourParamCache =
      new TestParametersCache(
          importLibraryInstance_Test.class,
          "${cyvania-mps.home}",
          "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)",
          false);

  public importLibraryInstance_Test() {
    super(ourParamCache);
  }

  /**
   * Runs the test inside a model command.
   */
  @Rule public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  @Test
  public void test_library() throws Throwable {
    new TestBody(this).test_library();
  }

  static class TestBody extends BaseTestBody {

    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_library() throws Exception {
      addNodeById("6349056269398564716");

      var loader = new JsonLoader("bobs-library.json");
      // There is one placeholder per node in the resource, matching the three serialized nodes
      // counted below.
      loader.replaceId("{id-lib}");
      loader.replaceId("{id-explorer-book}");
      loader.replaceId("{id-jack-london}");
      var serializedNodes = loader.load();

      Assert.assertEquals(3L, Sequence.fromIterable(serializedNodes).count());

      var converter = new JsonToM1(myModel.getRepository(), serializedNodes);
      var converted = converter.convert();

      // Conversion must yield one node per serialized node: three in, three out.
      Assert.assertEquals(3L, Sequence.fromIterable(converted).count());

      // Only the first node of each concept is taken, and the container gives both a single parent
      // so they can be matched against one expected node.
      var actual =
          createTestContainer(
              Sequence.fromIterable(SNodeOperations.ofConcept(converted, CONCEPTS.Library)).first(),
              Sequence.fromIterable(SNodeOperations.ofConcept(converted, CONCEPTS.Writer))
                  .first());

      // The expected side is a single node, the counterpart of the container built above.
      var expected = ListSequence.fromListAndArray(new ArrayList<>(), getNodeById("6349056269398565832"));

      var actualList = ListSequence.fromListAndArray(new ArrayList<>(), actual);
      var diff = new NodesMatcher(actualList, expected).diff();
      // Passes only for an empty diff; otherwise the message holds each difference printed and
      // joined with newlines.
      Assert.assertTrue(
          "The nodes '" + expected + "' and '" + actualList + "' do not match!\n" +
                  (IterableUtils.join(ListSequence.fromList(diff).select(new ISelector<NodeDifference, String>() {
                @Override
                public String select(NodeDifference it) {
                  return it.print();
                }
              }), "\n")),
          ListSequence.fromList(diff).isEmpty());
    }

    /**
     * Builds a fresh TestContainer whose contents role holds first, then second as its next
     * sibling, in that order.
     */
    private static SNode createTestContainer(SNode first, SNode second) {
      SNodeBuilder n0 = new SNodeBuilder().init(CONCEPTS.TestContainer);
      SNodeBuilder n1 = n0.forChild(LINKS.contents).initNode(first, CONCEPTS.BaseConcept, false);
      n1.forSibling().initNode(second, CONCEPTS.BaseConcept, false);
      return n0.getResult();
    }
  }

  /**
   * Concept handles resolved from numeric ids, with the trailing string giving each concept's
   * qualified name. Library and Writer filter the converted nodes, while TestContainer and
   * BaseConcept are used by the builder.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept Library =
        MetaAdapterFactory.getConcept(
            6016699907172547702L, -8392967463662190336L, 8699141150639200771L, "library.structure.Library");
    /*package*/ static final SConcept Writer =
        MetaAdapterFactory.getConcept(
            6016699907172547702L, -8392967463662190336L, -6308996964629185163L, "library.structure.Writer");
    /*package*/ static final SConcept TestContainer =
        MetaAdapterFactory.getConcept(
            -7498726969356238018L,
            -8276691455509188275L,
            4759305942578991535L,
            "io.cyvania.mps.converter.lang.structure.TestContainer");
    /*package*/ static final SConcept BaseConcept =
        MetaAdapterFactory.getConcept(
            -3554657779850784990L,
            -7236703803128771572L,
            1133920641626L,
            "jetbrains.mps.lang.core.structure.BaseConcept");
  }

  /**
   * Handle for the TestContainer role that createTestContainer fills with the two converted nodes.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink contents =
        MetaAdapterFactory.getContainmentLink(
            -7498726969356238018L,
            -8276691455509188275L,
            4759305942578991535L,
            4759305942578991952L,
            "contents");
  }
}
