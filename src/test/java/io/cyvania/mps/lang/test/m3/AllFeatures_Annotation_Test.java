/*
 * Tests the allFeatures behavior method of classifier nodes against expected feature sets taken
 * from the m3 test model. Each JUnit method creates a new TestBody and calls its method of the
 * same name. Every body first calls addNodeById with one fixed id, then resolves nodes with
 * getNodeById. It compares a HashSet of expected nodes with a HashSet built from allFeatures on a
 * single classifier. The cases move from plain classifiers and interfaces up to chains of extends
 * and implements. Later expected sets reuse the node ids of earlier ones, so a change to one
 * fixture node can break several tests.
 */
package io.cyvania.mps.lang.test.m3;

import io.cyvania.mps.m3.behavior.Classifier__BehaviorDescriptor;

import java.util.HashSet;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;
import jetbrains.mps.smodel.SNodePointer;

import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class AllFeatures_Annotation_Test extends BaseTransformationTest {
  /**
   * Being static, this cache is shared by all fifteen test methods. It binds the class to the
   * io.cyvania.mps.lang.test.m3@tests model and the ${cyvania-mps.home} home path.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(AllFeatures_Annotation_Test.class, "${cyvania-mps.home}", "r:33a47640-c2eb-4161-b057-919845657b81(io.cyvania.mps.lang.test.m3@tests)", false);
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);


  public AllFeatures_Annotation_Test() {
    super(ourParamCache);
  }

  @Test
  public void test_singleFeature() throws Throwable {
    new TestBody(this).test_singleFeature();
  }

  @Test
  public void test_multiFeatures() throws Throwable {
    new TestBody(this).test_multiFeatures();
  }

  @Test
  public void test_singleFeatureNamed() throws Throwable {
    new TestBody(this).test_singleFeatureNamed();
  }

  @Test
  public void test_extendsSingle() throws Throwable {
    new TestBody(this).test_extendsSingle();
  }

  @Test
  public void test_extendsMultiple() throws Throwable {
    new TestBody(this).test_extendsMultiple();
  }

  @Test
  public void test_singleFeatureIface() throws Throwable {
    new TestBody(this).test_singleFeatureIface();
  }

  @Test
  public void test_multiFeatureIface() throws Throwable {
    new TestBody(this).test_multiFeatureIface();
  }

  @Test
  public void test_extendsIface() throws Throwable {
    new TestBody(this).test_extendsIface();
  }

  @Test
  public void test_extendsIfaceLevels() throws Throwable {
    new TestBody(this).test_extendsIfaceLevels();
  }

  @Test
  public void test_extendsMultiIface() throws Throwable {
    new TestBody(this).test_extendsMultiIface();
  }

  @Test
  public void test_implementsSingle() throws Throwable {
    new TestBody(this).test_implementsSingle();
  }

  @Test
  public void test_implementsMultiple() throws Throwable {
    new TestBody(this).test_implementsMultiple();
  }

  @Test
  public void test_empty() throws Throwable {
    new TestBody(this).test_empty();
  }

  @Test
  public void test_everything() throws Throwable {
    new TestBody(this).test_everything();
  }

  @Test
  public void test_everythingB() throws Throwable {
    new TestBody(this).test_everythingB();
  }


  /**
   * TestBody holds the assertions. Its owner gives BaseTestBody methods such as addNodeById,
   * getNodeById and myModel their context.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_singleFeature() throws Exception {
      // Every body repeats this call with the same id before any getNodeById lookup. As a result,
      // each test starts from the same setup whatever order JUnit runs them in.
      addNodeById("1313442573168350477");
      // allFeatures is compared as a set, since both sides go into a HashSet. Order and repeated
      // nodes in the returned sequence are ignored, but a missing or extra feature fails.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350480")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168352641"))));
    }

    /**
     * The expected set is exactly three features: 1313442573168350484, ...486 and ...488. These
     * same three reappear in the extends and everything cases below.
     */
    public void test_multiFeatures() throws Exception {
      addNodeById("1313442573168350477");
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350484"), getNodeById("1313442573168350486"), getNodeById("1313442573168350488")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168353541"))));
    }

    public void test_singleFeatureNamed() throws Exception {
      addNodeById("1313442573168350477");
      // The expected set mixes a node from the test model with one resolved by pointer from the
      // io.cyvania.mps.m3.builtin model in the same repository. The result must therefore include
      // a feature that lives outside the test model.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350496"), SPointerOperations.resolveNode(new SNodePointer("r:74e14b22-3b4a-45ce-940b-9bdca99c102f(io.cyvania.mps.m3.builtin)", "7276100846624915138"), myModel.getRepository())), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168354743"))));
    }

    /**
     * The expected set is the three nodes from test_multiFeatures plus 1313442573168350501, four
     * in all. The result must therefore merge features reached through extends with the rest.
     */
    public void test_extendsSingle() throws Exception {
      addNodeById("1313442573168350477");
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350484"), getNodeById("1313442573168350486"), getNodeById("1313442573168350488"), getNodeById("1313442573168350501")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168355786"))));
    }

    /**
     * This adds 1313442573168350505 to the extendsSingle set, giving five nodes. A classifier
     * extending more than one parent must report all of them.
     */
    public void test_extendsMultiple() throws Exception {
      addNodeById("1313442573168350477");
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350484"), getNodeById("1313442573168350486"), getNodeById("1313442573168350488"), getNodeById("1313442573168350501"), getNodeById("1313442573168350505")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168356875"))));
    }

    /**
     * Node 1313442573168350509 expected here also appears in every interface-based case below,
     * from extendsIface through implementsMultiple.
     */
    public void test_singleFeatureIface() throws Exception {
      addNodeById("1313442573168350477");
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350509")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168350508"))));
    }

    public void test_multiFeatureIface() throws Exception {
      addNodeById("1313442573168350477");
      // This expects two nodes, 1313442573168350513 and ...515. Both reappear in extendsMultiIface
      // and implementsMultiple.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350513"), getNodeById("1313442573168350515")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168350512"))));
    }

    public void test_extendsIface() throws Exception {
      addNodeById("1313442573168350477");
      // The expected pair is 350509 from the single-feature interface plus 350519.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350509"), getNodeById("1313442573168350519")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168350518"))));
    }

    public void test_extendsIfaceLevels() throws Exception {
      addNodeById("1313442573168350477");
      // This adds 1313442573168350524 to the extendsIface pair, giving three nodes. allFeatures
      // must therefore collect across more than one level of extends, not only the direct parent.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350509"), getNodeById("1313442573168350519"), getNodeById("1313442573168350524")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168350523"))));
    }

    public void test_extendsMultiIface() throws Exception {
      addNodeById("1313442573168350477");
      // The expected set combines 350529 with the single-feature interface's 350509 and the
      // multi-feature interface's 350513 and 350515, four nodes in all.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350529"), getNodeById("1313442573168350509"), getNodeById("1313442573168350513"), getNodeById("1313442573168350515")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168350528"))));
    }

    public void test_implementsSingle() throws Exception {
      addNodeById("1313442573168350477");
      // 1313442573168350535 appears with 350509, the feature expected from the single-feature
      // interface, so implemented interfaces contribute their features.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350535"), getNodeById("1313442573168350509")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168364793"))));
    }

    public void test_implementsMultiple() throws Exception {
      addNodeById("1313442573168350477");
      // 1313442573168350540 appears with 350509, 350513 and 350515, the union of both interfaces'
      // features. This mirrors extendsMultiIface but goes through implements.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350540"), getNodeById("1313442573168350509"), getNodeById("1313442573168350513"), getNodeById("1313442573168350515")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168365683"))));
    }

    public void test_empty() throws Exception {
      addNodeById("1313442573168350477");
      // The expected side is an empty set, so allFeatures on node 1313442573168366576 must yield
      // no nodes at all.
      Assert.assertEquals(SetSequence.<SNode>fromSet(new HashSet<SNode>()), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168366576"))));
    }

    public void test_everything() throws Exception {
      addNodeById("1313442573168350477");
      // There are fourteen expected nodes. They are the five from extendsMultiple, the three from
      // extendsIfaceLevels, 350529, 350513 and 350515, plus 350548, 350550 and 350552, which no
      // earlier test expects.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350548"), getNodeById("1313442573168350550"), getNodeById("1313442573168350552"), getNodeById("1313442573168350505"), getNodeById("1313442573168350501"), getNodeById("1313442573168350484"), getNodeById("1313442573168350486"), getNodeById("1313442573168350488"), getNodeById("1313442573168350524"), getNodeById("1313442573168350519"), getNodeById("1313442573168350509"), getNodeById("1313442573168350529"), getNodeById("1313442573168350513"), getNodeById("1313442573168350515")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168367082"))));
    }

    public void test_everythingB() throws Exception {
      addNodeById("1313442573168350477");
      // The expected fourteen nodes are the same as in test_everything, but they are queried on a
      // different classifier node, 1313442573168368058. Two separately built classifiers must
      // reach the identical union.
      Assert.assertEquals(SetSequence.<SNode>fromSetAndArray(new HashSet<SNode>(), getNodeById("1313442573168350548"), getNodeById("1313442573168350550"), getNodeById("1313442573168350552"), getNodeById("1313442573168350505"), getNodeById("1313442573168350501"), getNodeById("1313442573168350484"), getNodeById("1313442573168350486"), getNodeById("1313442573168350488"), getNodeById("1313442573168350524"), getNodeById("1313442573168350519"), getNodeById("1313442573168350509"), getNodeById("1313442573168350529"), getNodeById("1313442573168350513"), getNodeById("1313442573168350515")), SetSequence.<SNode>fromSetWithValues(new HashSet<SNode>(), Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(getNodeById("1313442573168368058"))));
    }
  }
}
