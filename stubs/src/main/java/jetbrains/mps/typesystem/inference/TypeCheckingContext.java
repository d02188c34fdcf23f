/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.typesystem.inference;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.MessageStatus;
import jetbrains.mps.errors.SimpleErrorReporter;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import org.jetbrains.mps.openapi.model.SNode;

/** Collects the messages the rules report during one check. */
public class TypeCheckingContext {
  private final List<IErrorReporter> myMessages = new ArrayList<IErrorReporter>();

  public IErrorReporter reportTypeError(SNode node, String text, String ruleModel, String ruleId, BaseQuickFixProvider quickFix, MessageTarget target) {
    return report(node, text, ruleModel, ruleId, quickFix, target, MessageStatus.ERROR);
  }

  public IErrorReporter reportWarning(SNode node, String text, String ruleModel, String ruleId, BaseQuickFixProvider quickFix, MessageTarget target) {
    return report(node, text, ruleModel, ruleId, quickFix, target, MessageStatus.WARNING);
  }

  public List<IErrorReporter> getMessages() {
    return myMessages;
  }

  private IErrorReporter report(SNode node, String text, String ruleModel, String ruleId, BaseQuickFixProvider quickFix, MessageTarget target, MessageStatus status) {
    IErrorReporter reporter = new SimpleErrorReporter(node, text, ruleModel, ruleId, status, target);
    if (quickFix != null) {
      reporter.addIntentionProvider(quickFix);
    }
    myMessages.add(reporter);
    return reporter;
  }
}
