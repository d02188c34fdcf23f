/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.nodeEditor.EditorRenderer;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The editor of each root (or of one node) as text, built through the languages' editors; a concept
 * without an editor gets the default one. With --inspector: the inspector instead, where the editor
 * has one.
 */
public final class EditorCommand {
  static final String INSPECTOR = "--inspector";

  private EditorCommand() {
  }

  /** rest: an optional node id and an optional --inspector; without an id every root of every model */
  public static String run(List<SModel> models, List<String> rest) {
    if (models.isEmpty()) {
      throw new HostException("editor needs a model file");
    }
    List<String> ids = new ArrayList<>(rest);
    boolean inspector = ids.remove(INSPECTOR);
    if (ids.size() > 1) {
      throw new HostException("editor takes one node id, not " + ids);
    }
    List<SNode> nodes = new ArrayList<>();
    if (ids.isEmpty()) {
      for (SModel model : models) {
        nodes.addAll(model.getRootNodes());
      }
    } else {
      nodes.add(Main.node(models, ids.get(0)));
    }
    List<String> editors = new ArrayList<>();
    for (SNode node : nodes) {
      String text = EditorRenderer.render(node, inspector);
      if (!text.isEmpty()) {
        editors.add(text + "\n");
      }
    }
    return String.join("\n", editors);
  }
}
