/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.util.List;
import jetbrains.mps.intentions.IntentionsRuntime;
import jetbrains.mps.nodeEditor.EditorContextImpl;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.smodel.SRepositoryImpl;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * intentions FILE... NODE-ID [INTENTION]: the intentions on the node, each as "NAME: DESCRIPTION";
 * with a name, applies that intention and prints the changed model.
 */
public final class IntentionsCommand {
  private IntentionsCommand() {
  }

  public static String run(List<SModel> models, List<String> rest) {
    if (models.isEmpty() || rest.isEmpty() || rest.size() > 2) {
      throw new HostException("usage: intentions FILE... NODE-ID [INTENTION]");
    }
    SNode node = Main.node(models, rest.get(0));
    SModel model = node.getModel();
    EditorContext context = new EditorContextImpl(SRepositoryImpl.getInstance());
    List<IntentionExecutable> intentions = IntentionsRuntime.getIntentions(node, context);
    StringBuilder out = new StringBuilder();
    for (IntentionExecutable intention : intentions) {
      String name = name(intention, node, context);
      if (rest.size() == 2 && rest.get(1).equals(name)) {
        try {
          intention.execute(node, context);
        } catch (RuntimeException e) {
          throw new HostException(e);
        }
        return ModelFiles.toText(model);
      }
      out.append(name).append(": ").append(intention.getDescription(node, context)).append('\n');
    }
    if (rest.size() == 2) {
      throw new HostException("no intention " + rest.get(1) + " on node " + rest.get(0));
    }
    return out.length() == 0 ? "no intentions\n" : out.toString();
  }

  /** the intention's name as its language gives it, else its description */
  private static String name(IntentionExecutable intention, SNode node, EditorContext context) {
    return intention.getDescriptor() instanceof IntentionFactory ? ((IntentionFactory) intention.getDescriptor()).getPresentation() : intention.getDescription(node, context);
  }
}
