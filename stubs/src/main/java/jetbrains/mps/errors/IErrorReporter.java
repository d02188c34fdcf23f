/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors;

import java.util.List;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import org.jetbrains.mps.openapi.model.SNode;

/** A message a rule reported on a node. */
public interface IErrorReporter {
  MessageStatus getMessageStatus();

  /** the message text */
  String reportError();

  SNode getSNode();

  /** the reference of the rule's model, as the rule gives it */
  String getRuleModel();

  /** the id of the rule's node in that model */
  String getRuleId();

  MessageTarget getMessageTarget();

  void addIntentionProvider(BaseQuickFixProvider provider);

  List<BaseQuickFixProvider> getIntentionProviders();
}
