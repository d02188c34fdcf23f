/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor;

import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditor;
import org.jetbrains.mps.openapi.model.SNode;

/** Base of the generated concept editors. */
public abstract class DefaultNodeEditor implements ConceptEditor {
  public abstract EditorCell createEditorCell(EditorContext editorContext, SNode node);

  /** an editor that declares no inspector shows an empty one */
  public EditorCell createInspectedCell(EditorContext editorContext, SNode node) {
    return new EditorCell_Constant(editorContext, node, null);
  }
}
