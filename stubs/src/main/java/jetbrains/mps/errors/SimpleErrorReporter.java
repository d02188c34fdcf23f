/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import org.jetbrains.mps.openapi.model.SNode;

public class SimpleErrorReporter implements IErrorReporter {
  private final SNode myNode;
  private final String myText;
  private final String myRuleModel;
  private final String myRuleId;
  private final MessageStatus myStatus;
  private final MessageTarget myTarget;
  private final List<BaseQuickFixProvider> myProviders = new ArrayList<BaseQuickFixProvider>();

  public SimpleErrorReporter(SNode node, String text, String ruleModel, String ruleId, MessageStatus status, MessageTarget target) {
    myNode = node;
    myText = text;
    myRuleModel = ruleModel;
    myRuleId = ruleId;
    myStatus = status;
    myTarget = target == null ? new NodeMessageTarget() : target;
  }

  public MessageStatus getMessageStatus() {
    return myStatus;
  }

  public String reportError() {
    return myText;
  }

  public SNode getSNode() {
    return myNode;
  }

  public String getRuleModel() {
    return myRuleModel;
  }

  public String getRuleId() {
    return myRuleId;
  }

  public MessageTarget getMessageTarget() {
    return myTarget;
  }

  public void addIntentionProvider(BaseQuickFixProvider provider) {
    myProviders.add(provider);
  }

  public List<BaseQuickFixProvider> getIntentionProviders() {
    return myProviders;
  }
}
