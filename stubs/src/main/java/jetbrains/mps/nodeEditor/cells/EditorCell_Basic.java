/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

/** What every cell has: its node. The host renders cells as text, so their id and big flag are not kept. */
public abstract class EditorCell_Basic implements EditorCell {
  private SNode myNode;

  protected EditorCell_Basic(EditorContext context, SNode node) {
    myNode = node;
  }

  public SNode getSNode() {
    return myNode;
  }

  public void setSNode(SNode node) {
    myNode = node;
  }

  public void setCellId(String cellId) {
  }

  public void setBig(boolean big) {
  }
}
