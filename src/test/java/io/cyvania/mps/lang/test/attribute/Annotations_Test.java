/*
 * Runs typesystem checks on nodes of the attribute test model through the MPS test runtime. Each
 * JUnit method creates a new TestBody and calls the body method of the same name. That method
 * looks up nodes by id in the model named in ourParamCache and runs one checker. Four checks
 * expect a WARNING from a given typesystem rule on a node, and one runs the error-message check on
 * a node. The static cache and the per-test command rule are JUnit rules, so they are set up
 * before any body method runs.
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
public class Annotations_Test extends BaseTransformationTest {
  /**
   * This is a static class rule, so the test parameters, including the test model reference, are
   * built once and shared by every test in the class. The constructor passes this same instance to
   * the base class.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(Annotations_Test.class, "${cyvania-mps.home}", "r:727e015e-9b81-44c1-99ca-93b1d7b7ad74(io.cyvania.mps.lang.test.attribute@tests)", false);
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Passing the shared static cache to BaseTransformationTest ties each test instance to the
   * project and model that the cache describes.
   */
  public Annotations_Test() {
    super(ourParamCache);
  }

  @Test
  public void test_NodedontAnnotateAnnotationsCheck7879919636607863912() throws Throwable {
    new TestBody(this).test_NodedontAnnotateAnnotationsCheck7879919636607863912();
  }

  @Test
  public void test_NodeonlyAnnotateNodesCheck7879919636607881692() throws Throwable {
    new TestBody(this).test_NodeonlyAnnotateNodesCheck7879919636607881692();
  }

  @Test
  public void test_NodeonlyAnnotateNodesCheck7879919636607881703() throws Throwable {
    new TestBody(this).test_NodeonlyAnnotateNodesCheck7879919636607881703();
  }

  @Test
  public void test_NodeonlyAnnotateNodesCheck7879919636607881728() throws Throwable {
    new TestBody(this).test_NodeonlyAnnotateNodesCheck7879919636607881728();
  }

  @Test
  public void test_ErrorMessagesCheck7879919636607881796() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck7879919636607881796();
  }

  /**
   * Holds the actual checks; BaseTestBody provides getRealNodeById and myProject through the owner
   * passed in.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    /**
     * Expects the checked node to carry a WARNING reported by the typesystem rule that the
     * SNodePointer identifies by model and node id. The checker reads the node's messages through
     * the project's repository and platform.
     */
    public void test_NodedontAnnotateAnnotationsCheck7879919636607863912() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636607829750");
      SNode nodeWithError = getRealNodeById("7879919636607863912");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.WARNING, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7879919636607828671"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * This check and the next two share one rule pointer and differ only in which node must carry
     * that rule's warning, so changing that rule affects all three at once.
     */
    public void test_NodeonlyAnnotateNodesCheck7879919636607881692() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636607881671");
      SNode nodeWithError = getRealNodeById("7879919636607881692");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.WARNING, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7879919636607880005"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeonlyAnnotateNodesCheck7879919636607881703() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636607881700");
      SNode nodeWithError = getRealNodeById("7879919636607881703");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.WARNING, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7879919636607880005"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeonlyAnnotateNodesCheck7879919636607881728() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636607881725");
      SNode nodeWithError = getRealNodeById("7879919636607881728");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.WARNING, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7879919636607880005"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Unlike the rule checks above, this names no rule: includeSelf(true) covers the node's own
     * messages, and the exclusion list is empty, so no node is skipped.
     */
    public void test_ErrorMessagesCheck7879919636607881796() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636607881756");
      SNode nodeWithError = getRealNodeById("7879919636607881796");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }
  }
}
