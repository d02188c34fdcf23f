/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.typesystem.checking.TypesystemChecker;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * check FILE...: the messages of the typesystem on every node, in tree order, each as
 * "STATUS NODE-ID [TARGET]: TEXT" followed by the quick fixes it offers.
 */
public final class CheckCommand {
  private CheckCommand() {
  }

  public static String run(List<SModel> models, List<String> rest) {
    if (models.isEmpty() || !rest.isEmpty()) {
      throw new HostException("usage: check FILE...");
    }
    StringBuilder out = new StringBuilder();
    for (SModel model : models) {
      if (models.size() > 1) {
        out.append("# ").append(model.getName()).append('\n');
      }
      for (IErrorReporter message : messages(model)) {
        out.append(message.getMessageStatus()).append(' ').append(message.getSNode().getNodeId());
        if (message.getMessageTarget().getRole() != null) {
          out.append(" [").append(message.getMessageTarget()).append(']');
        }
        out.append(": ").append(message.reportError()).append('\n');
        for (BaseQuickFixProvider provider : message.getIntentionProviders()) {
          QuickFix_Runtime fix = provider.getQuickFix();
          out.append("    quick fix ").append(simpleName(provider.getQuickFixId())).append(": ")
              .append(fix == null ? "(no class " + provider.getQuickFixId() + ")" : fix.getDescription(message.getSNode())).append('\n');
        }
      }
    }
    return out.length() == 0 ? "no messages\n" : out.toString();
  }

  /** the messages on the nodes of the model, ordered by the place of their node in the model */
  static List<IErrorReporter> messages(SModel model) {
    final Map<SNode, Integer> order = new HashMap<>();
    List<IErrorReporter> result = new ArrayList<>();
    for (SNode root : model.getRootNodes()) {
      number(root, order);
      result.addAll(TypesystemChecker.check(root));
    }
    result.sort(Comparator.comparingInt((IErrorReporter m) -> order.getOrDefault(m.getSNode(), Integer.MAX_VALUE)));
    return result;
  }

  static String simpleName(String className) {
    return className.substring(className.lastIndexOf('.') + 1);
  }

  private static void number(SNode node, Map<SNode, Integer> order) {
    order.put(node, order.size());
    for (SNode child : node.getChildren()) {
      number(child, order);
    }
  }
}
