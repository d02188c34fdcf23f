/*
 * Checks that the rule node referenced from the io.cyvania.mps.structure.attribute.typesystem
 * model reports errors on chosen nodes of the uniquekey test model. Each JUnit method builds a
 * fresh TestBody and calls its method of the same name, so no state carries from one test to the
 * next. Ten of the eleven bodies look up a node by id and require an ERROR from that one rule. The
 * remaining body runs a general error-messages check on its node instead. Every body reaches the
 * repository and platform through the myProject field it inherits from BaseTestBody.
 */
package io.cyvania.mps.lang.test.attribute.uniquekey;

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
public class DuplicateKey_Test extends BaseTransformationTest {
  /**
   * Being static, this cache is built once and shared by all eleven test methods. It binds the
   * class to the test model named by the r: reference and to the ${cyvania-mps.home} home path.
   * The constructor passes it to the base class.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(DuplicateKey_Test.class, "${cyvania-mps.home}", "r:833310ed-b926-43dd-af3b-408d813b2d91(io.cyvania.mps.lang.test.attribute.uniquekey@tests)", false);
  /**
   * This is a per-test rule given this instance, so each test method runs under it. It is
   * non-static, so every test instance gets its own.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);


  /**
   * JUnit builds a new instance for each test method, and each instance hands the same static
   * parameter cache to BaseTransformationTest.
   */
  public DuplicateKey_Test() {
    super(ourParamCache);
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143552498() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143552498();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143552477() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143552477();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143552485() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143552485();
  }

  /**
   * This is the one test here that does not expect a specific rule's message. Its body uses
   * CheckErrorMessagesRunnable rather than the expected-rule check.
   */
  @Test
  public void test_ErrorMessagesCheck1313442573143552495() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143552495();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143551481() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143551481();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143552506() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143552506();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143556204() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143556204();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143556196() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143556196();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143556212() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143556212();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143556220() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143556220();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143556228() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143556228();
  }


  /**
   * TestBody is constructed from the owning test so that inherited members such as getRealNodeById
   * and myProject work against that test's setup.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    /**
     * The ten rule checks share one pattern. Each resolves the node under test by id, then builds
     * a CheckExpectedRuleMessageRunnable that requires MessageStatus.ERROR from the rule at node
     * 7272917167306690699 of the typesystem model. Here the checked node is 1313442573143524201.
     * The cast to ProjectBase is needed because getPlatform is called on that type, not on the
     * declared type of myProject.
     */
    public void test_NodeduplicateKeyCheck1313442573143552498() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143524201");
      getRealNodeById("1313442573143552498");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * The same rule and ERROR status apply here, but the checked node is 1313442573143524183, a
     * different node of the test model.
     */
    public void test_NodeduplicateKeyCheck1313442573143552477() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143524183");
      getRealNodeById("1313442573143552477");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143552485() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143524187");
      getRealNodeById("1313442573143552485");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Unlike the other bodies, this one names no rule and no severity. includeSelf(true) brings
     * nodeToCheck itself into the check. exclude gets a newly built empty list, so no entries are
     * filtered out.
     */
    public void test_ErrorMessagesCheck1313442573143552495() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143524193");
      getRealNodeById("1313442573143552495");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<String>())).run();
    }

    /**
     * This uses the same rule pointer and ERROR status as the others, aimed at node
     * 1313442573143524179.
     */
    public void test_NodeduplicateKeyCheck1313442573143551481() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143524179");
      getRealNodeById("1313442573143551481");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143552506() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143524173");
      getRealNodeById("1313442573143552506");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * The second group of five checks (nodes 1313442573143556100 to 1313442573143556126) uses the
     * same rule pointer and ERROR status as the first five. A change to that rule's location or
     * severity therefore affects all ten checks.
     */
    public void test_NodeduplicateKeyCheck1313442573143556204() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143556104");
      getRealNodeById("1313442573143556204");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143556196() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143556100");
      getRealNodeById("1313442573143556196");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143556212() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143556114");
      getRealNodeById("1313442573143556212");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143556220() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143556120");
      getRealNodeById("1313442573143556220");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143556228() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143556126");
      getRealNodeById("1313442573143556228");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
