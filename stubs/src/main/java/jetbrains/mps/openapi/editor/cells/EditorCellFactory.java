/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.cells;

import org.jetbrains.mps.openapi.model.SNode;

/** Makes the cells of nodes through the editors their languages declare. */
public interface EditorCellFactory {
  /** the cell of the node's editor (its inspector when inspector is set), the node's attributes around it */
  EditorCell createEditorCell(SNode node, boolean inspector);

  /** the cell of the editor component with this id, looked up along the node's concept hierarchy */
  EditorCell createEditorComponentCell(SNode node, String editorComponentId);

  /** inside an attribute's editor: the cell of the node the attribute is attached to */
  EditorCell createAttributedNodeCell(SNode attribute);
}
