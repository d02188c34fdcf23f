/*
 * Runs typesystem and scope checks for smart references in the attribute test model through the
 * MPS test runtime. Each JUnit method creates a new TestBody and calls the body method with the
 * same name, which finds nodes by id in the model held by ourParamCache. The
 * NodereusedSmartReferenceCheck methods expect an ERROR from one typesystem rule on their node.
 * The ErrorMessagesCheck methods run the error-message check on single nodes. The scope test
 * checks one reference link against a list of four nodes. All four of those nodes are also targets
 * of the error-message checks, so the nodes that the scope must offer are the same ones checked
 * for their own messages.
 */
package io.cyvania.mps.lang.test.attribute;

import java.util.ArrayList;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.errors.MessageStatus;
import jetbrains.mps.internal.collections.runtime.CollectionSequence;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.CheckErrorMessagesRunnable;
import jetbrains.mps.lang.test.runtime.CheckExpectedMessageRunnable;
import jetbrains.mps.lang.test.runtime.CheckScopesAction;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;
import jetbrains.mps.project.ProjectBase;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class SmartReference_Scope_Test extends BaseTransformationTest {
  /**
   * This is a static class rule, so the parameters and the test model reference are built once and
   * shared by all thirteen tests. The constructor passes the same instance to the base class.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(SmartReference_Scope_Test.class, "${cyvania-mps.home}", "r:727e015e-9b81-44c1-99ca-93b1d7b7ad74(io.cyvania.mps.lang.test.attribute@tests)", false);
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Passing the shared cache to BaseTransformationTest makes every test instance work against the
   * project and model that the cache describes.
   */
  public SmartReference_Scope_Test() {
    super(ourParamCache);
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716765() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716765();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716772() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716772();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145716744() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145716744();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145716748() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145716748();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716751() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716751();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716758() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716758();
  }

  @Test
  public void test_ScopeOf_CyvaNiaSmartReference_reference_1313442573145698295() throws Throwable {
    new TestBody(this).test_ScopeOf_CyvaNiaSmartReference_reference_1313442573145698295();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716801() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716801();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716808() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716808();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145716780() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145716780();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145716784() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145716784();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716787() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716787();
  }

  @Test
  public void test_NodereusedSmartReferenceCheck1313442573145716794() throws Throwable {
    new TestBody(this).test_NodereusedSmartReferenceCheck1313442573145716794();
  }

  /**
   * Holds the checks; BaseTestBody provides getRealNodeById and myProject from the owning test.
   * Any id that does not exist in the test model makes the lookup fail before the checker runs.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    /**
     * Expects an ERROR on the checked node from the typesystem rule that the SNodePointer names.
     * Every NodereusedSmartReferenceCheck in this class uses this same rule pointer, so they
     * differ only in the node that must carry the error.
     */
    public void test_NodereusedSmartReferenceCheck1313442573145716765() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145667462");
      SNode nodeWithError = getRealNodeById("1313442573145716765");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodereusedSmartReferenceCheck1313442573145716772() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145667468");
      SNode nodeWithError = getRealNodeById("1313442573145716772");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Runs the error-message check on this node with includeSelf(true) and an empty exclusion
     * list. This node is also the first expected entry in the scope test below.
     */
    public void test_ErrorMessagesCheck1313442573145716744() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145667438");
      SNode nodeWithError = getRealNodeById("1313442573145716744");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    /**
     * Runs the same error-message check on the second node that the scope test expects.
     */
    public void test_ErrorMessagesCheck1313442573145716748() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145670921");
      SNode nodeWithError = getRealNodeById("1313442573145716748");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    /**
     * This uses the same rule and ERROR status as the other reuse checks, applied to a different
     * node.
     */
    public void test_NodereusedSmartReferenceCheck1313442573145716751() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145670929");
      SNode nodeWithError = getRealNodeById("1313442573145716751");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodereusedSmartReferenceCheck1313442573145716758() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145670938");
      SNode nodeWithError = getRealNodeById("1313442573145716758");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Builds the expected scope as pointers to four nodes: the two nodes checked at
     * 1313442573145667438 and 1313442573145670921, and the two at 1313442573145698318 and
     * 1313442573145698319. CheckScopesAction then compares that list with the scope of the
     * reference link, which MetaAdapterFactory resolves from its numeric ids and the name
     * "reference", on the checked node. Adding or removing a referenceable node in the test model
     * means updating this list to match.
     */
    public void test_ScopeOf_CyvaNiaSmartReference_reference_1313442573145698295() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698295");
      SNode expectedScopeNode = getRealNodeById("1313442573145698530");
      new CheckScopesAction(nodeToCheck, MetaAdapterFactory.getReferenceLink(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, 6461713321117473439L, "reference"), CollectionSequence.fromCollectionAndArray(new ArrayList<SNodeReference>(), new SNodeReference[]{SNodeOperations.getPointer(getRealNodeById("1313442573145667438")), SNodeOperations.getPointer(getRealNodeById("1313442573145670921")), SNodeOperations.getPointer(getRealNodeById("1313442573145698318")), SNodeOperations.getPointer(getRealNodeById("1313442573145698319"))})).check();
    }

    /**
     * Expects the same reuse ERROR on another node. This node's id follows directly after the two
     * scope targets checked further below.
     */
    public void test_NodereusedSmartReferenceCheck1313442573145716801() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698326");
      SNode nodeWithError = getRealNodeById("1313442573145716801");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodereusedSmartReferenceCheck1313442573145716808() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698327");
      SNode nodeWithError = getRealNodeById("1313442573145716808");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Runs the error-message check on the third node in the scope test's expected list.
     */
    public void test_ErrorMessagesCheck1313442573145716780() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698318");
      SNode nodeWithError = getRealNodeById("1313442573145716780");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    /**
     * Runs the error-message check on the fourth node in the scope test's expected list.
     */
    public void test_ErrorMessagesCheck1313442573145716784() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698319");
      SNode nodeWithError = getRealNodeById("1313442573145716784");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    /**
     * This is the same reuse-rule ERROR check, applied to the node whose id follows
     * 1313442573145698319.
     */
    public void test_NodereusedSmartReferenceCheck1313442573145716787() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698320");
      SNode nodeWithError = getRealNodeById("1313442573145716787");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * This is the last reuse check and uses the same rule pointer and ERROR status as every other
     * NodereusedSmartReferenceCheck in this class.
     */
    public void test_NodereusedSmartReferenceCheck1313442573145716794() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573145698321");
      SNode nodeWithError = getRealNodeById("1313442573145716794");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
