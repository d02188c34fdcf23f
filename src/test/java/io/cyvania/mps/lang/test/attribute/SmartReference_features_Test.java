/*
 * Runs typesystem checks for smart-reference features against nodes of a test model. Each JUnit
 * method creates a new TestBody, which finds a node by id and runs one check on it. Two tests run
 * the error-message check on a node with an empty exclusion list. Six tests expect an ERROR
 * message from a named rule in the attribute typesystem model. JUnit sets up the static parameter
 * cache once for the class and the command rule for each test, and the constructor passes that one
 * cache to the base class, so all tests share its configuration.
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
public class SmartReference_features_Test extends BaseTransformationTest {
  /**
   * Static and final, so JUnit applies this rule once for the whole class; it names this class,
   * the "${cyvania-mps.home}" macro and the test model in which every node id below is looked up.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(SmartReference_features_Test.class, "${cyvania-mps.home}", "r:727e015e-9b81-44c1-99ca-93b1d7b7ad74(io.cyvania.mps.lang.test.attribute@tests)", false);
  /**
   * Built from this test instance, so JUnit applies it to each test method separately rather than
   * once per class.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * JUnit creates a new instance for each test, and each instance passes the same static cache to
   * BaseTransformationTest.
   */
  public SmartReference_features_Test() {
    super(ourParamCache);
  }

  /**
   * Each wrapper builds a fresh TestBody, so no state carries over from one test to the next; the
   * wrapper and the body method share a name, so renaming only one of them stops the class from
   * compiling.
   */
  @Test
  public void test_ErrorMessagesCheck1313442573145574514() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145574514();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573145574521() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573145574521();
  }

  @Test
  public void test_NodesmartRefSuperconceptCheck1313442573145581146() throws Throwable {
    new TestBody(this).test_NodesmartRefSuperconceptCheck1313442573145581146();
  }

  @Test
  public void test_NodesmartRefInterfacesCheck1313442573145590548() throws Throwable {
    new TestBody(this).test_NodesmartRefInterfacesCheck1313442573145590548();
  }

  @Test
  public void test_NodesmartRefPropertiesCheck1313442573145597190() throws Throwable {
    new TestBody(this).test_NodesmartRefPropertiesCheck1313442573145597190();
  }

  @Test
  public void test_NodesmartRefLinksCheck1313442573145597413() throws Throwable {
    new TestBody(this).test_NodesmartRefLinksCheck1313442573145597413();
  }

  @Test
  public void test_NodesmartRefLinksCheck1313442573145597480() throws Throwable {
    new TestBody(this).test_NodesmartRefLinksCheck1313442573145597480();
  }

  @Test
  public void test_NodesmartRefContainmentCheck1313442573145597557() throws Throwable {
    new TestBody(this).test_NodesmartRefContainmentCheck1313442573145597557();
  }

  /**
   * Holds the checks themselves; the owner passed to the constructor lets the inherited myProject
   * and getRealNodeById reach the project and the test model.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_ErrorMessagesCheck1313442573145574514() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145566308");
      this.getRealNodeById("1313442573145574514");
      // includeSelf(true) puts the looked-up node itself into the check, and the empty exclusion
      // list skips no node; the cast throws ClassCastException if the project is not a
      // ProjectBase.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_ErrorMessagesCheck1313442573145574521() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145574517");
      this.getRealNodeById("1313442573145574521");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<>())).run();
    }

    public void test_NodesmartRefSuperconceptCheck1313442573145581146() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145581107");
      this.getRealNodeById("1313442573145581146");
      // Passes only if the node gets an ERROR-status message from the rule that the pointer
      // identifies by typesystem model reference and node id, so changing that rule's id in the
      // model breaks this test.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145396707"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodesmartRefInterfacesCheck1313442573145590548() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145590544");
      this.getRealNodeById("1313442573145590548");
      // The interfaces case follows the same pattern but names its own rule id in the same
      // typesystem model.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145415360"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodesmartRefPropertiesCheck1313442573145597190() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145597186");
      this.getRealNodeById("1313442573145597190");
      // The properties case expects an ERROR from a third rule; the node under check differs from
      // the one in every other method.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145446102"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodesmartRefLinksCheck1313442573145597413() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145597408");
      this.getRealNodeById("1313442573145597413");
      // This method and the next one name the same rule id, so two different nodes must each raise
      // an ERROR from that one rule.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145488178"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodesmartRefLinksCheck1313442573145597480() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145597477");
      this.getRealNodeById("1313442573145597480");
      // Second links case: a different node from the one above, checked against the same links
      // rule.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145488178"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodesmartRefContainmentCheck1313442573145597557() throws Exception {
      SNode nodeToCheck = this.getRealNodeById("1313442573145597553");
      this.getRealNodeById("1313442573145597557");
      // The containment case expects an ERROR from yet another rule of the same typesystem model.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145512401"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
