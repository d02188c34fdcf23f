/*
 * Runs typesystem checks through JUnit against nodes of a stored MPS test model. Each public test
 * method builds a fresh TestBody around this instance and calls the TestBody method of the same
 * name, so all model access goes through BaseTestBody and the shared parameter cache. Every
 * TestBody method looks up a target node by id, then runs one of two checkers on it. The first
 * asserts an ERROR-status message tied to a given rule node in the typesystem model; the second is
 * a general error-message check on the node. The tests share no state beyond the static cache and
 * the project the base classes supply.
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
 * Checks that the typesystem of io.cyvania.mps.m3 reports duplicate entity, feature and literal
 * names as errors on nodes of the test model. Each public test only delegates to the TestBody
 * method of the same name.
 */
@MPSLaunch
public class DuplicateName_Test extends BaseTransformationTest  {
  /**
   * Static class rule, so one cache serves every test method in the class. It is built from this
   * class, the home path macro, the test model reference and the false flag, and the constructor
   * hands the same instance to the base class.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(DuplicateName_Test.class, "${cyvania-mps.home}", "r:33a47640-c2eb-4161-b057-919845657b81(io.cyvania.mps.lang.test.m3@tests)", false);
  /**
   * JUnit applies instance rules around each test method; this one is bound to the current test
   * object.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * JUnit 4 creates one instance per test method, and passing the static cache to the superclass
   * ties each of those instances to the same cached parameters.
   */
  public DuplicateName_Test() {
    super(ourParamCache);
  }

  /**
   * Entity-name group: six tests that check six different nodes against one and the same rule
   * pointer in the typesystem model.
   */
  @Test
  public void test_NodeduplicateEntityNameCheck7879919636613716453() throws java.lang.Throwable {
    // A new TestBody per call carries no state between tests, and any exception thrown by the
    // checker propagates out as the test failure, which is why the method declares Throwable.
    new TestBody(this).test_NodeduplicateEntityNameCheck7879919636613716453();
  }

  @Test
  public void test_NodeduplicateEntityNameCheck7879919636613716460() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateEntityNameCheck7879919636613716460();
  }

  @Test
  public void test_NodeduplicateEntityNameCheck7879919636613716467() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateEntityNameCheck7879919636613716467();
  }

  @Test
  public void test_NodeduplicateEntityNameCheck7879919636613716474() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateEntityNameCheck7879919636613716474();
  }

  @Test
  public void test_NodeduplicateEntityNameCheck7879919636613716481() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateEntityNameCheck7879919636613716481();
  }

  @Test
  public void test_NodeduplicateEntityNameCheck7879919636613716488() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateEntityNameCheck7879919636613716488();
  }

  /**
   * Unlike the neighbouring tests, this one runs the general error-message check instead of
   * asserting a single rule's message.
   */
  @Test
  public void test_ErrorMessagesCheck7879919636613716612() throws java.lang.Throwable {
    new TestBody(this).test_ErrorMessagesCheck7879919636613716612();
  }

  /**
   * Feature-name group: twelve tests in three runs of three, each run followed by an
   * error-messages test; all twelve use a second rule pointer that differs from the entity
   * group's.
   */
  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716689() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716689();
  }

  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716685() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716685();
  }

  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716681() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716681();
  }

  @Test
  public void test_ErrorMessagesCheck7879919636613716678() throws java.lang.Throwable {
    new TestBody(this).test_ErrorMessagesCheck7879919636613716678();
  }

  /**
   * Second run of three feature-name checks, with its error-messages test after it.
   */
  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716953() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716953();
  }

  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716949() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716949();
  }

  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716945() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716945();
  }

  @Test
  public void test_ErrorMessagesCheck7879919636613716942() throws java.lang.Throwable {
    new TestBody(this).test_ErrorMessagesCheck7879919636613716942();
  }

  /**
   * Third run of feature-name checks; the checked nodes differ, but the rule pointer and the
   * expected status are the same as in the first two runs.
   */
  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716615() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716615();
  }

  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716622() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716622();
  }

  @Test
  public void test_NodeduplicateFeatureNameCheck7879919636613716629() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateFeatureNameCheck7879919636613716629();
  }

  @Test
  public void test_ErrorMessagesCheck7879919636613716637() throws java.lang.Throwable {
    new TestBody(this).test_ErrorMessagesCheck7879919636613716637();
  }

  /**
   * Literal-name group: two rule-message tests with an error-messages test between them, using a
   * third rule pointer distinct from the entity and feature pointers.
   */
  @Test
  public void test_NodeduplicateLiteralNameCheck7879919636613717330() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateLiteralNameCheck7879919636613717330();
  }

  @Test
  public void test_ErrorMessagesCheck7879919636613717338() throws java.lang.Throwable {
    new TestBody(this).test_ErrorMessagesCheck7879919636613717338();
  }

  @Test
  public void test_NodeduplicateLiteralNameCheck7879919636613717341() throws java.lang.Throwable {
    new TestBody(this).test_NodeduplicateLiteralNameCheck7879919636613717341();
  }

  /**
   * Holds the actual checks; BaseTestBody supplies myProject and getRealNodeById, which every
   * method below relies on.
   */
  static class TestBody extends BaseTestBody {

    /**
     * owner is the DuplicateName_Test instance that each public test passes in as this.
     */
    TestBody(TransformationTest owner) {
      super(owner);
    }

    /**
     * Pattern shared by every rule-message method: the first id names the node whose messages are
     * checked, and the second lookup uses the id that also forms this method's name suffix. The
     * checker then expects an ERROR-status message attributed to the rule node at the given
     * pointer, using the project's repository and platform.
     */
    public void test_NodeduplicateEntityNameCheck7879919636613716453() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613601996");
      getRealNodeById("7879919636613716453");
      // The cast to ProjectBase is needed only because getPlatform is called on it; it throws
      // ClassCastException if myProject is some other Project type. The repository and the
      // platform both come from the same project.
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Same rule pointer as the method above; only the checked node differs. If that rule node's id
     * in the typesystem model changes, all six entity methods must be updated together.
     */
    public void test_NodeduplicateEntityNameCheck7879919636613716460() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613602002");
      getRealNodeById("7879919636613716460");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * The ids in this group are looked up independently, so their order in the model does not
     * matter to the check.
     */
    public void test_NodeduplicateEntityNameCheck7879919636613716467() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716408");
      getRealNodeById("7879919636613716467");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateEntityNameCheck7879919636613716474() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716418");
      getRealNodeById("7879919636613716474");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateEntityNameCheck7879919636613716481() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716430");
      getRealNodeById("7879919636613716481");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Last entity-name method; like the others, it fails if the rule does not report an ERROR on
     * its node.
     */
    public void test_NodeduplicateEntityNameCheck7879919636613716488() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716444");
      getRealNodeById("7879919636613716488");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Pattern shared by every error-messages method: no rule pointer and no expected status are
     * given. includeSelf(true) puts the looked-up node itself in scope, not only the nodes under
     * it, and the empty exclude list leaves none of them out.
     */
    public void test_ErrorMessagesCheck7879919636613716612() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716583");
      getRealNodeById("7879919636613716612");
      // The two false arguments and the platform are passed the same way in all five
      // error-messages methods of this class.
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<SNode>fromList(new ArrayList<SNode>())).run();
    }

    /**
     * Feature-name methods swap in the second rule pointer while keeping the ERROR status and the
     * empty string argument used by the entity methods.
     */
    public void test_NodeduplicateFeatureNameCheck7879919636613716689() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716687");
      getRealNodeById("7879919636613716689");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateFeatureNameCheck7879919636613716685() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716683");
      getRealNodeById("7879919636613716685");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateFeatureNameCheck7879919636613716681() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716679");
      getRealNodeById("7879919636613716681");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Error-messages check for the first feature run; it uses a node id of its own rather than one
     * of the three checked just above.
     */
    public void test_ErrorMessagesCheck7879919636613716678() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716676");
      getRealNodeById("7879919636613716678");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<SNode>fromList(new ArrayList<SNode>())).run();
    }

    /**
     * Start of the second feature run; apart from the node ids, the checker call matches the first
     * run.
     */
    public void test_NodeduplicateFeatureNameCheck7879919636613716953() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716951");
      getRealNodeById("7879919636613716953");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateFeatureNameCheck7879919636613716949() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716947");
      getRealNodeById("7879919636613716949");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateFeatureNameCheck7879919636613716945() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716943");
      getRealNodeById("7879919636613716945");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Error-messages check that closes the second feature run, with the same includeSelf and
     * exclude settings as the others.
     */
    public void test_ErrorMessagesCheck7879919636613716942() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716940");
      getRealNodeById("7879919636613716942");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<SNode>fromList(new ArrayList<SNode>())).run();
    }

    /**
     * Start of the third feature run; its node ids come from a different range of the model's ids
     * than the first two runs, but the rule pointer is unchanged.
     */
    public void test_NodeduplicateFeatureNameCheck7879919636613716615() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716528");
      getRealNodeById("7879919636613716615");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateFeatureNameCheck7879919636613716622() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716533");
      getRealNodeById("7879919636613716622");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    public void test_NodeduplicateFeatureNameCheck7879919636613716629() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716541");
      getRealNodeById("7879919636613716629");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Error-messages check that closes the third feature run.
     */
    public void test_ErrorMessagesCheck7879919636613716637() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613716551");
      getRealNodeById("7879919636613716637");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<SNode>fromList(new ArrayList<SNode>())).run();
    }

    /**
     * Literal-name methods use the third rule pointer; a message from either of the other rules on
     * this node would not satisfy this check.
     */
    public void test_NodeduplicateLiteralNameCheck7879919636613717330() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613717320");
      getRealNodeById("7879919636613717330");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613496462"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }

    /**
     * Error-messages check placed between the two literal-name methods, again on a node of its
     * own.
     */
    public void test_ErrorMessagesCheck7879919636613717338() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613717322");
      getRealNodeById("7879919636613717338");
      new CheckErrorMessagesRunnable(nodeToCheck, false, false, ((ProjectBase) myProject).getPlatform()).includeSelf(true).exclude(ListSequence.<SNode>fromList(new ArrayList<SNode>())).run();
    }

    /**
     * Second literal-name method, checked against the same rule pointer as the first.
     */
    public void test_NodeduplicateLiteralNameCheck7879919636613717341() throws Exception {
      SNode nodeToCheck = getRealNodeById("7879919636613717325");
      getRealNodeById("7879919636613717341");
      new CheckExpectedMessageRunnable.CheckExpectedRuleMessageRunnable(nodeToCheck, MessageStatus.ERROR, new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613496462"), "", myProject.getRepository(), ((ProjectBase) myProject).getPlatform()).run();
    }
  }
}
