/*
 * Runs typesystem checks for key validation against nodes of the shared attribute test model.
 * There are ten tests: two run the error-message check with an empty exclusion list, and eight
 * each expect an ERROR from one invalid-key rule on a different node. Every JUnit method delegates
 * to a new TestBody, which resolves a node by id in the model named by the static parameter cache
 * and runs one check on it. The cache is created once for the class, and each instance passes it
 * to the base class; the command rule is applied to each test separately.
 */
package io.cyvania.mps.lang.test.attribute;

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
@SuppressWarnings("squid:ClassVariableVisibilityCheck")
public class ValidKey_Test extends BaseTransformationTest {
  /**
   * Static and final, so the cache is created once and shared; its model reference is the one
   * every getRealNodeById call below resolves against.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(ValidKey_Test.class, "${cyvania-mps.home}", "r:727e015e-9b81-44c1-99ca-93b1d7b7ad74(io.cyvania.mps.lang.test.attribute@tests)", false);
  /**
   * Built from this instance, so JUnit applies it to each test on its own.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Every instance passes the same static cache to BaseTransformationTest.
   */
  public ValidKey_Test() {
    super(ourParamCache);
  }

  /**
   * Delegates to the body method of the same name on a new TestBody, so no state survives between
   * tests and both names must change together.
   */
  @Test
  public void test_ErrorMessagesCheck1313442573143522760() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143522760();
  }

  /**
   * Invalid-key tests each target a separate node, but all of them expect the same rule.
   */
  @Test
  public void test_NodeinvalidKeyCheck1313442573143522743() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143522743();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143522732() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143522732();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143522353() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143522353();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573143523218() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143523218();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143523221() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143523221();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143523197() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143523197();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143523272() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143523272();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143523327() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143523327();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143523388() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143523388();
  }

  /**
   * The check methods use the owner's project through the inherited myProject; the ERROR checks
   * also use its repository and platform.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_ErrorMessagesCheck1313442573143522760() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143522756");
      this.getRealNodeById("1313442573143522760");
      // includeSelf(true) puts the looked-up node itself into the check, and the empty exclusion
      // list leaves out no node; the cast to ProjectBase throws ClassCastException on any other
      // project type.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143522743() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143522740");
      this.getRealNodeById("1313442573143522743");
      // Passes only if the node gets an ERROR-status message from the invalid-key rule, which is
      // identified by typesystem model reference and node id; all eight invalid-key methods name
      // this same id, so changing that rule's id in the model breaks all eight.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143522732() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143522729");
      this.getRealNodeById("1313442573143522732");
      // A different node from the one above, checked against the same invalid-key rule for an
      // ERROR.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143522353() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143492998");
      this.getRealNodeById("1313442573143522353");
      // The same rule again, on a node whose id is further from its check id than in the other
      // invalid-key methods.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_ErrorMessagesCheck1313442573143523218() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143523191");
      this.getRealNodeById("1313442573143523218");
      // The second error-message check, with the same flags and an empty exclusion list on another
      // node.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143523221() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143523214");
      this.getRealNodeById("1313442573143523221");
      // The first of five invalid-key checks that follow the second error-message check, each on
      // its own node against the same rule.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143523197() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143523194");
      this.getRealNodeById("1313442573143523197");
      // Same invalid-key rule and ERROR status; only the node id differs from the neighbouring
      // methods.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143523272() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143523269");
      this.getRealNodeById("1313442573143523272");
      // Repeats the invalid-key expectation for another node, so that node must still raise that
      // rule's ERROR.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143523327() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143523324");
      this.getRealNodeById("1313442573143523327");
      // Another node checked against the same rule.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeinvalidKeyCheck1313442573143523388() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573143523385");
      this.getRealNodeById("1313442573143523388");
      // The last invalid-key case; together with the others it makes eight expectations on one
      // rule id, so one change to that rule can fail all of them at once.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
