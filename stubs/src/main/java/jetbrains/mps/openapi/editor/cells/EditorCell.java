/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.cells;

import jetbrains.mps.openapi.editor.EditorContext;
import org.jetbrains.mps.openapi.model.SNode;

/** One cell of the editor's cell tree. */
public interface EditorCell {
  EditorContext getContext();

  /** the node this cell edits */
  SNode getSNode();

  void setSNode(SNode node);

  String getCellId();

  void setCellId(String cellId);

  /** a big cell is the outermost cell of its node */
  boolean isBig();

  void setBig(boolean big);

  /** the node whose menus and actions the cell offers */
  SNode getCellContext();

  void setCellContext(SNode node);

  CellAction getAction(CellActionType type);

  void setAction(CellActionType type, CellAction action);
}
