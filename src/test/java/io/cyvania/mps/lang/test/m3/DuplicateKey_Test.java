/*
 * Checks that one typesystem rule, node 5938343903672356515 in the typesystem model, reports an
 * ERROR on each of ten nodes of the test model. It also runs the general message check on two
 * further nodes. Each public @Test method creates a new TestBody and calls its method of the same
 * name. The body resolves nodes by id in the model set up from the class-level parameter cache.
 * The bodies share no state and call no one another, so no test depends on another having run
 * first.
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
 * The base class does the setup from the cache, and this class only passes the cache up and
 * delegates to TestBody.
 */
@MPSLaunch
public class DuplicateKey_Test extends BaseTransformationTest {
  /**
   * This is the same model reference that DependsOnScoping_Test uses, so both classes read one
   * test model, and a change to that model can affect both.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(DuplicateKey_Test.class, "${cyvania-mps.home}", "r:33a47640-c2eb-4161-b057-919845657b81(io.cyvania.mps.lang.test.m3@tests)", false);
  /**
   * Wraps each test so that the node lookups and checks in the body run inside an MPS command.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Hands the shared class rule to the base class rather than building per-instance parameters.
   */
  public DuplicateKey_Test() {
    super(ourParamCache);
  }

  /**
   * Each wrapper only forwards to the body, and whatever the body throws fails the test. The
   * wrapper and body names must match, since each wrapper calls its body method by that name.
   */
  @Test
  public void test_NodeduplicateKeyCheck1313442573143682322() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682322();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682329() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682329();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682336() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682336();
  }

  /**
   * One of the two wrappers that run the general message check instead of a single-rule check.
   */
  @Test
  public void test_ErrorMessagesCheck1313442573143718485() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143718485();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682343() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682343();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682315() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682315();
  }

  @Test
  public void test_ErrorMessagesCheck1313442573143718489() throws Throwable {
    new TestBody(this).test_ErrorMessagesCheck1313442573143718489();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682357() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682357();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682350() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682350();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682364() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682364();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143682371() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143682371();
  }

  @Test
  public void test_NodeduplicateKeyCheck1313442573143679108() throws Throwable {
    new TestBody(this).test_NodeduplicateKeyCheck1313442573143679108();
  }

  /**
   * Body methods inherit getRealNodeById and myProject from BaseTestBody, which reach the project
   * through the owner given to the constructor.
   */
  static class TestBody extends BaseTestBody {
    TestBody(TransformationTest owner) {
      super(owner);
    }

    public void test_NodeduplicateKeyCheck1313442573143682322() throws Exception {
      // The id is resolved in the loaded test model. If no node there has this exact id, the
      // lookup cannot give the node the check needs.
      SNode nodeToCheck = getRealNodeById("1313442573143635490");
      SNode affectedNode = getRealNodeById("1313442573143682322");
      // Passes only if rule 5938343903672356515 reports a message with ERROR status on
      // nodeToCheck. Repository access comes from myProject, and the platform comes from the same
      // project cast to ProjectBase.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682329() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635495");
      SNode affectedNode = getRealNodeById("1313442573143682329");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682336() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635503");
      SNode affectedNode = getRealNodeById("1313442573143682336");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_ErrorMessagesCheck1313442573143718485() throws Exception {
      // Node 1313442573143635513 gets the general message check rather than the duplicate-key
      // rule.
      SNode nodeToCheck = getRealNodeById("1313442573143635513");
      SNode affectedNode = getRealNodeById("1313442573143718485");
      // includeSelf(true) adds nodeToCheck itself to the checked set. The empty list given to
      // exclude leaves every node in scope.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<String>fromList(new ArrayList<String>())).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682343() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635525");
      SNode affectedNode = getRealNodeById("1313442573143682343");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682315() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635488");
      SNode affectedNode = getRealNodeById("1313442573143682315");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_ErrorMessagesCheck1313442573143718489() throws Exception {
      // Second general message check, here on node 1313442573143635561. It is set up exactly like
      // the one above, with the node itself included and nothing excluded.
      SNode nodeToCheck = getRealNodeById("1313442573143635561");
      SNode affectedNode = getRealNodeById("1313442573143718489");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<String>fromList(new ArrayList<String>())).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682357() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635563");
      SNode affectedNode = getRealNodeById("1313442573143682357");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682350() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635552");
      SNode affectedNode = getRealNodeById("1313442573143682350");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682364() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635577");
      SNode affectedNode = getRealNodeById("1313442573143682364");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143682371() throws Exception {
      SNode nodeToCheck = getRealNodeById("1313442573143635601");
      SNode affectedNode = getRealNodeById("1313442573143682371");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateKeyCheck1313442573143679108() throws Exception {
      // Every single-rule check in this class points at the same rule. The nodes are
      // 1313442573143635484, 635488, 635490, 635495, 635503, 635525, 635552, 635563, 635577 and
      // 635601, so changing that rule's id or model means updating all ten pointers.
      SNode nodeToCheck = getRealNodeById("1313442573143635484");
      SNode affectedNode = getRealNodeById("1313442573143679108");
      // Identical in form to the other nine rule checks, with only the node id and method name
      // differing.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
