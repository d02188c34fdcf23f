/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.cells;

import org.jetbrains.mps.openapi.model.SNode;

/** One cell of the editor's cell tree. */
public interface EditorCell {
  /** the node this cell edits */
  SNode getSNode();

  void setSNode(SNode node);

  void setCellId(String cellId);

  void setBig(boolean big);
}
