/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.MessageStatus;
import jetbrains.mps.project.Platform;
import jetbrains.mps.smodel.SNodePointer;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.module.SRepository;
import org.junit.Assert;

/** Checks that a node carries an expected typesystem message; fails the test otherwise. */
public abstract class CheckExpectedMessageRunnable implements Runnable {
  protected final SNode myNode;
  protected final MessageStatus myStatus;

  protected CheckExpectedMessageRunnable(SNode node, MessageStatus status) {
    myNode = node;
    myStatus = status;
  }

  /** whether this message is the expected one */
  abstract boolean matches(IErrorReporter message);

  @Override
  public void run() {
    List<String> onNode = new ArrayList<>();
    for (IErrorReporter message : Messages.ofRootOf(myNode)) {
      if (message.getSNode() == myNode) {
        if (matches(message)) {
          return;
        }
        onNode.add(Messages.describe(message));
      }
    }
    Assert.fail("node " + myNode.getNodeId() + " lacks the expected " + this + "; its messages: " + onNode);
  }

  /** The expected message is one of this status, reported on the node by the rule the pointer names. */
  public static class CheckExpectedRuleMessageRunnable extends CheckExpectedMessageRunnable {
    private final SNodeReference myRule;

    public CheckExpectedRuleMessageRunnable(SNode node, MessageStatus status, SNodeReference rule, String messageId, SRepository repository, Platform platform) {
      super(node, status);
      myRule = rule;
    }

    @Override
    boolean matches(IErrorReporter message) {
      return message.getSNode() == myNode && message.getMessageStatus() == myStatus
          && myRule.equals(new SNodePointer(message.getRuleModel(), message.getRuleId()));
    }

    @Override
    public String toString() {
      return myStatus + " of rule " + myRule;
    }
  }
}
