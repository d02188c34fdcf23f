/*
 * Checks that typesystem rules report errors on chosen nodes of a test model, as MPS
 * transformation tests run under JUnit. Each public @Test method builds a new TestBody and calls
 * the body method with the same name, so the checking code lives in the body and not in this
 * class. Eight body methods look up a node by id and assert that one given typesystem rule reports
 * an ERROR on it. The ninth runs the general message check on one node. All of them work on the
 * project and model set up from the class-level parameter cache.
 */
package io.cyvania.mps.lang.test.m3;

import java.util.ArrayList;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.errors.MessageStatus;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.CheckErrorMessagesRunnable;
import jetbrains.mps.lang.test.runtime.CheckExpectedMessageRunnable;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;
import jetbrains.mps.project.ProjectBase;
import jetbrains.mps.smodel.SNodePointer;

import org.jetbrains.mps.openapi.model.SNode;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class DependsOnScoping_Test extends BaseTransformationTest {
  /**
   * One cache serves every test in the class as a JUnit class rule. It names the project home
   * through the ${cyvania-mps.home} macro and the test model by its model reference, so renaming
   * or moving that model breaks every test here.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(DependsOnScoping_Test.class, "${cyvania-mps.home}", "r:33a47640-c2eb-4161-b057-919845657b81(io.cyvania.mps.lang.test.m3@tests)", false);
  /**
   * Instance rule bound to this test that wraps each test method so its model access runs inside
   * an MPS command.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Passes the class-wide cache to the base class, so each instance reuses one shared setup.
   */
  public DependsOnScoping_Test() {
    super(ourParamCache);
  }

  /**
   * Each wrapper makes a fresh TestBody bound to this instance, and any exception from the body
   * fails the test. Adding a test needs both a wrapper here and a body method of the same name.
   */
  @Test
  public void test_NodeinterfaceReferenceScopeCheck347791051475861117() throws Throwable {
    new TestBody(this).test_NodeinterfaceReferenceScopeCheck347791051475861117();
  }

  @Test
  public void test_NodelinkTypeScopeCheck347791051475861124() throws Throwable {
    new TestBody(this).test_NodelinkTypeScopeCheck347791051475861124();
  }

  @Test
  public void test_NodepropertyTypeScopeCheck347791051475861131() throws Throwable {
    new TestBody(this).test_NodepropertyTypeScopeCheck347791051475861131();
  }

  @Test
  public void test_NodelinkTypeScopeCheck347791051475861138() throws Throwable {
    new TestBody(this).test_NodelinkTypeScopeCheck347791051475861138();
  }

  @Test
  public void test_NodeconceptsExtendsScopeCheck347791051475861110() throws Throwable {
    new TestBody(this).test_NodeconceptsExtendsScopeCheck347791051475861110();
  }

  @Test
  public void test_NodeinterfaceReferenceScopeCheck347791051475861145() throws Throwable {
    new TestBody(this).test_NodeinterfaceReferenceScopeCheck347791051475861145();
  }

  @Test
  public void test_NodeannotationExtendsScopeCheck347791051475861152() throws Throwable {
    new TestBody(this).test_NodeannotationExtendsScopeCheck347791051475861152();
  }

  @Test
  public void test_NodeannotationAnnotatesScopeCheck347791051475861170() throws Throwable {
    new TestBody(this).test_NodeannotationAnnotatesScopeCheck347791051475861170();
  }

  @Test
  public void test_ErrorMessagesCheck347791051475897818() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck347791051475897818();
  }

  /**
   * Holds the real checks. getRealNodeById and myProject come from BaseTestBody and are reached
   * through the owning test passed to the constructor.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_NodeinterfaceReferenceScopeCheck347791051475861117() throws Exception {
      // The string must match a node id in the test model exactly, because getRealNodeById
      // resolves it against the loaded model.
      SNode nodeToCheck = getRealNodeById("347791051475603204");
      SNode affectedNode = getRealNodeById("347791051475861117");
      // Expects the rule named by the SNodePointer (typesystem model reference plus rule node id)
      // to report an ERROR on nodeToCheck. The checker needs the project's repository and
      // platform, which is why myProject is cast to ProjectBase.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647120193"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodelinkTypeScopeCheck347791051475861124() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603206");
      SNode affectedNode = getRealNodeById("347791051475861124");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647126983"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodepropertyTypeScopeCheck347791051475861131() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603211");
      SNode affectedNode = getRealNodeById("347791051475861131");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647143424"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodelinkTypeScopeCheck347791051475861138() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603219");
      SNode affectedNode = getRealNodeById("347791051475861138");
      // Uses rule 1622443184647126983, the same rule the earlier check applies to node
      // 347791051475603206, so one rule is expected to fire on two different nodes. Rule
      // 1622443184647120193 is shared the same way by the two interfaceReference checks.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647126983"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeconceptsExtendsScopeCheck347791051475861110() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603202");
      SNode affectedNode = getRealNodeById("347791051475861110");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647113001"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinterfaceReferenceScopeCheck347791051475861145() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603239");
      SNode affectedNode = getRealNodeById("347791051475861145");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647120193"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeannotationExtendsScopeCheck347791051475861152() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603250");
      SNode affectedNode = getRealNodeById("347791051475861152");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647092857"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Node 347791051475603250 is also checked against rule 1622443184647092857. Here a second
     * rule, 1622443184647132740, must report an error on that same node, and each test asserts one
     * rule only.
     */
    public void test_NodeannotationAnnotatesScopeCheck347791051475861170() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603250");
      SNode affectedNode = getRealNodeById("347791051475861170");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647132740"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_ErrorMessagesCheck347791051475897818() throws Exception {
      SNode nodeToCheck = getRealNodeById("347791051475603169");
      SNode affectedNode = getRealNodeById("347791051475897818");
      // Unlike the rule checks, this runs the general message check on node 347791051475603169.
      // includeSelf(true) puts that node itself in the checked set, and the empty exclusion list
      // leaves nothing out.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<String>fromList(new ArrayList<String>())).run();
    }
  }
}
