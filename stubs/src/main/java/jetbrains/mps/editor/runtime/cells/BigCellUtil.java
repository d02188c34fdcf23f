/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.editor.runtime.cells;

import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

public final class BigCellUtil {
  private BigCellUtil() {
  }

  /** the outermost cell of the node in the tree under cell, or null when no cell there edits it */
  public static EditorCell findBigCell(EditorCell cell, SNode node) {
    if (cell.getSNode() == node) {
      return cell;
    }
    if (cell instanceof EditorCell_Collection) {
      for (EditorCell child : ((EditorCell_Collection) cell).getCells()) {
        EditorCell found = findBigCell(child, node);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
