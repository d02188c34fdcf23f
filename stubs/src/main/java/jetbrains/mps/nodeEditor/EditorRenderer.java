/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Label;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.smodel.SRepositoryImpl;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The editor of a node as text: a label is its text, a horizontal collection puts its cells on one
 * line (a cell of several lines goes on from there), a vertical one puts them one under the other,
 * an indent collection does the same two spaces further in.
 */
public final class EditorRenderer {
  private static final String INDENT = "  ";

  private EditorRenderer() {
  }

  /** the cell tree of the node's editor (or inspector) as lines of text */
  public static String render(SNode node, boolean inspector) {
    EditorCell cell = new EditorContextImpl(SRepositoryImpl.getInstance()).getCellFactory().createEditorCell(node, inspector);
    List<String> lines = lines(cell);
    while (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) {
      lines.remove(lines.size() - 1);
    }
    return String.join("\n", lines);
  }

  private static List<String> lines(EditorCell cell) {
    List<String> result = new ArrayList<>();
    if (cell instanceof EditorCell_Label) {
      result.add(((EditorCell_Label) cell).getRenderedText());
    } else if (cell instanceof EditorCell_Collection) {
      EditorCell_Collection collection = (EditorCell_Collection) cell;
      for (EditorCell child : collection.getCells()) {
        List<String> childLines = lines(child);
        if (childLines.isEmpty()) {
          continue;
        }
        if (collection.getLayout() == EditorCell_Collection.Layout.HORIZONTAL && !result.isEmpty()) {
          int last = result.size() - 1;
          String first = childLines.get(0);
          result.set(last, result.get(last).isEmpty() || first.isEmpty() ? result.get(last) + first : result.get(last) + " " + first);
          result.addAll(childLines.subList(1, childLines.size()));
        } else if (collection.getLayout() == EditorCell_Collection.Layout.INDENT) {
          for (String line : childLines) {
            result.add(line.isEmpty() ? line : INDENT + line);
          }
        } else {
          result.addAll(childLines);
        }
      }
    }
    return result;
  }
}
