/*
 * A JUnit test class that runs inside an MPS environment and checks how one typesystem rule reacts
 * to key nodes in the io.cyvania.mps.lang.test.m3 tests model. Each @Test method creates a fresh
 * TestBody and calls its method of the same name, which looks up nodes by id. Seven methods assert
 * that a given node carries an ERROR from the rule with node id 5605122842158757738 in
 * io.cyvania.mps.m3.typesystem. The other three assert that a node reports no error messages
 * beyond those explicitly excluded.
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

/**
 * MPSLaunch marks the class to be started inside an MPS instance, so the project, repository and
 * platform used below are available.
 */
@MPSLaunch
public class ValidKey_Test extends BaseTransformationTest {
  /**
   * One parameter cache is shared by every test in the class: it holds the home path macro and the
   * reference of the tests model that this class exercises.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(ValidKey_Test.class, "${cyvania-mps.home}", "r:33a47640-c2eb-4161-b057-919845657b81(io.cyvania.mps.lang.test.m3@tests)", false);
  /**
   * The rule is built on this instance and applies to every test method, so each test body runs
   * through RunWithCommand.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Passing the shared cache means every instance JUnit creates reuses the same setup instead of
   * building its own.
   */
  public ValidKey_Test() {
    super(ourParamCache);
  }

  /**
   * The numeric suffix of each test name is the id of the check node that the matching TestBody
   * method fetches.
   */
  @Test
  public void test_NodeinvalidKeyCheck1313442573143683072() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683072();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143683076() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683076();
  }

  /**
   * Runs an error-message check on node ...083, as opposed to the rule checks before and after it.
   */
  @Test
  public void test_ErrorMessagesCheck1313442573143718475() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143718475();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143683088() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683088();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573143718481() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143718481();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143683094() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683094();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143683097() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683097();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143683101() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683101();
  }

  @Test
  public void test_NodeinvalidKeyCheck1313442573143683105() throws Throwable {
    new TestBody(this).test_NodeinvalidKeyCheck1313442573143683105();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573143717134() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143717134();
  }

  /**
   * Holds the actual assertions; BaseTestBody supplies myProject and getRealNodeById, tied to the
   * owning test.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    /**
     * Expects node ...070 to carry an ERROR produced by the typesystem rule; the check node ...072
     * is fetched alongside it.
     */
    public void test_NodeinvalidKeyCheck1313442573143683072() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683070");
      SNode rule_node_to_check = getRealNodeById("1313442573143683072");
      // The SNodePointer pairs the typesystem model reference with the rule's node id, so only a
      // message from that rule satisfies the check. The repository and platform come from
      // myProject, cast to ProjectBase for the platform.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Same rule expectation as above, applied to node ...074.
     */
    public void test_NodeinvalidKeyCheck1313442573143683076() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683074");
      SNode rule_node_to_check = getRealNodeById("1313442573143683076");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * The exclusion list is empty, so any error message found on node ...083 counts against the
     * check.
     */
    public void test_ErrorMessagesCheck1313442573143718475() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683083");
      SNode rule_node_to_check = getRealNodeById("1313442573143718475");
      // includeSelf(true) puts node ...083 itself in scope, not only the nodes below it.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<CheckExpectedMessageRunnable>())).run();
    }

    /**
     * Expects the rule's ERROR on node ...069; the node ids are not checked in numeric order.
     */
    public void test_NodeinvalidKeyCheck1313442573143683088() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683069");
      SNode rule_node_to_check = getRealNodeById("1313442573143683088");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Like the check on ...083, node ...091 must show no error messages at all, because nothing is
     * excluded.
     */
    public void test_ErrorMessagesCheck1313442573143718481() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683091");
      SNode rule_node_to_check = getRealNodeById("1313442573143718481");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromList(new ArrayList<CheckExpectedMessageRunnable>())).run();
    }

    /**
     * Expects the rule's ERROR on node ...092.
     */
    public void test_NodeinvalidKeyCheck1313442573143683094() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683092");
      SNode rule_node_to_check = getRealNodeById("1313442573143683094");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Expects the rule's ERROR on node ...090.
     */
    public void test_NodeinvalidKeyCheck1313442573143683097() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683090");
      SNode rule_node_to_check = getRealNodeById("1313442573143683097");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Expects the rule's ERROR on node ...099.
     */
    public void test_NodeinvalidKeyCheck1313442573143683101() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683099");
      SNode rule_node_to_check = getRealNodeById("1313442573143683101");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Expects the rule's ERROR on node ...103, the last of the seven rule expectations.
     */
    public void test_NodeinvalidKeyCheck1313442573143683105() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683103");
      SNode rule_node_to_check = getRealNodeById("1313442573143683105");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Checks node ...068 for error messages while tolerating exactly the errors that the seven
     * rule tests expect.
     */
    public void test_ErrorMessagesCheck1313442573143717134() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143683068");
      SNode rule_node_to_check = getRealNodeById("1313442573143717134");
      // The exclusion array rebuilds the seven expectations for nodes ...070, ...074, ...069,
      // ...092, ...090, ...099 and ...103, each with the same rule pointer and ERROR status. Those
      // errors are therefore excused, and any other error under node ...068 still counts against
      // the check. Adding a new invalid-key case means adding its expectation here too.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.fromListAndArray(new ArrayList<CheckExpectedMessageRunnable>(), new CheckExpectedMessageRunnable[]{new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683070"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()), new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683074"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()), new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683069"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()), new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683092"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()), new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683090"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()), new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683099"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()), new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(getRealNodeById("1313442573143683103"), MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform())})).run();
    }
  }
}
