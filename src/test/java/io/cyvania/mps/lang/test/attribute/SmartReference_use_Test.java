/*
 * Runs typesystem checks for the use of smart references against nodes of the shared attribute
 * test model. Each JUnit method delegates to a new TestBody, which looks up one node by id and
 * runs one check. Three tests run the error-message check with an empty exclusion list. Three
 * tests expect an ERROR from one rule about reused smart references, each on a different node. One
 * test expects an ERROR from a separate rule named for extended smart references. The static
 * parameter cache is shared by all tests and reaches the base class through the constructor.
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
public class SmartReference_use_Test extends BaseTransformationTest {
  /**
   * Applied once per class; the test model reference matches the one in the other attribute test
   * classes, so the node ids below are resolved in that same model.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(SmartReference_use_Test.class, "${cyvania-mps.home}", "r:727e015e-9b81-44c1-99ca-93b1d7b7ad74(io.cyvania.mps.lang.test.attribute@tests)", false);
  /**
   * Applied around each test method on its own, because it is built from the current instance.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Passes the static cache to the base class, so every instance shares one configuration.
   */
  public SmartReference_use_Test() {
    super(ourParamCache);
  }

  /**
   * Creates a new TestBody for every run and delegates to the body method of the same name, so the
   * two names must be kept in step.
   */
  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145341337() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145341337();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145334497() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145334497();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145334500() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145334500();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145334530() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145334530();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145337905() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145337905();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145337952() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145337952();
  }

  @Test
  public void test_NodeextendedSmartReferenceCheck4362011980462899633() throws Throwable {
    new TestBody(this).test_NodeextendedSmartReferenceCheck4362011980462899633();
  }

  /**
   * Each check method here looks up its node through the owner's test model, and on the ERROR
   * checks uses the owner's project repository and platform.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_NodereusedSmartReferenceCheck1313442573145341337() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145337969");
      this.getRealNodeById("1313442573145341337");
      // Expects an ERROR-status message on the node from the reused-smart-reference rule; two more
      // methods below point at this same rule id, so a change to that id touches three tests.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_ErrorMessagesCheck1313442573145334497() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145289720");
      this.getRealNodeById("1313442573145334497");
      // Checks the node itself as well, because includeSelf is true, and skips nothing, because
      // the exclusion list is empty; the ProjectBase cast fails with ClassCastException on any
      // other project type.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_NodereusedSmartReferenceCheck1313442573145334500() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145331163");
      this.getRealNodeById("1313442573145334500");
      // Same rule as the first reused check, applied to a different node.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_ErrorMessagesCheck1313442573145334530() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145334528");
      this.getRealNodeById("1313442573145334530");
      // A second error-message check on another node, with the same flags and the same empty
      // exclusion list.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_ErrorMessagesCheck1313442573145337905() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145334539");
      this.getRealNodeById("1313442573145337905");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_NodereusedSmartReferenceCheck1313442573145337952() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145337950");
      this.getRealNodeById("1313442573145337952");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeextendedSmartReferenceCheck4362011980462899633() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("4362011980462820855");
      this.getRealNodeById("4362011980462899633");
      // The extended-smart-reference check names a different rule id from the three reused checks,
      // though in the same typesystem model.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "4362011980462864563"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
