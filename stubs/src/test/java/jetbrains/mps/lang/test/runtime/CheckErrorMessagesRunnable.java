/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.MessageStatus;
import jetbrains.mps.project.Platform;
import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Assert;

/**
 * Checks that the nodes under a node (and the node itself with includeSelf) carry no error and no
 * warning, but those the excluded expectations name.
 */
public class CheckErrorMessagesRunnable implements Runnable {
  private final SNode myNode;
  private final boolean myAllowErrors;
  private final boolean myAllowWarnings;
  private boolean myIncludeSelf;
  private final List<CheckExpectedMessageRunnable> myExcluded = new ArrayList<>();

  public CheckErrorMessagesRunnable(SNode node, boolean allowErrors, boolean allowWarnings, Platform platform) {
    myNode = node;
    myAllowErrors = allowErrors;
    myAllowWarnings = allowWarnings;
  }

  public CheckErrorMessagesRunnable includeSelf(boolean includeSelf) {
    myIncludeSelf = includeSelf;
    return this;
  }

  /** the expected messages (CheckExpectedMessageRunnable) that are not counted */
  public CheckErrorMessagesRunnable exclude(List<?> excluded) {
    for (Object entry : excluded) {
      myExcluded.add((CheckExpectedMessageRunnable) entry);
    }
    return this;
  }

  @Override
  public void run() {
    List<String> found = new ArrayList<>();
    for (IErrorReporter message : Messages.ofRootOf(myNode)) {
      MessageStatus status = message.getMessageStatus();
      if (!(status == MessageStatus.ERROR && !myAllowErrors || status == MessageStatus.WARNING && !myAllowWarnings)) {
        continue;
      }
      if (!covers(message.getSNode()) || isExcluded(message)) {
        continue;
      }
      found.add(Messages.describe(message));
    }
    if (!found.isEmpty()) {
      Assert.fail("unexpected messages under node " + myNode.getNodeId() + ": " + found);
    }
  }

  private boolean covers(SNode node) {
    if (node == null) {
      return false;
    }
    SNode current = myIncludeSelf ? node : node.getParent();
    for (; current != null; current = current.getParent()) {
      if (current == myNode) {
        return true;
      }
    }
    return false;
  }

  private boolean isExcluded(IErrorReporter message) {
    for (CheckExpectedMessageRunnable excluded : myExcluded) {
      if (excluded.matches(message)) {
        return true;
      }
    }
    return false;
  }
}
