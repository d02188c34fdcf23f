/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.persistence.ModelFiles;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * fix FILE... NODE-ID QUICKFIX: applies a quick fix that a message on the node offers (named by its
 * class, simple or fully qualified), then prints the changed model.
 */
public final class FixCommand {
  private FixCommand() {
  }

  public static String run(List<SModel> models, List<String> rest) {
    if (models.isEmpty() || rest.size() != 2) {
      throw new HostException("usage: fix FILE... NODE-ID QUICKFIX");
    }
    SNode node = Main.node(models, rest.get(0));
    String name = rest.get(1);
    SModel model = node.getModel();
    List<String> offered = new ArrayList<>();
    for (IErrorReporter message : CheckCommand.messages(model)) {
      if (message.getSNode() != node) {
        continue;
      }
      for (BaseQuickFixProvider provider : message.getIntentionProviders()) {
        String simpleName = CheckCommand.simpleName(provider.getQuickFixId());
        if (name.equals(provider.getQuickFixId()) || name.equals(simpleName)) {
          QuickFix_Runtime fix = provider.getQuickFix();
          if (fix == null) {
            throw new HostException("no quick fix class " + provider.getQuickFixId());
          }
          try {
            fix.execute(node);
          } catch (RuntimeException e) {
            throw new HostException(e);
          }
          return ModelFiles.toText(model);
        }
        offered.add(simpleName);
      }
    }
    throw new HostException("no quick fix " + name + " on node " + rest.get(0) + (offered.isEmpty() ? "" : "; offered: " + String.join(", ", offered)));
  }
}
