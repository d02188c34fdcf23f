/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.descriptor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

/** The editor of a concept: its main cell and its inspector cell. */
public interface ConceptEditor {
  EditorCell createEditorCell(EditorContext editorContext, SNode node);

  EditorCell createInspectedCell(EditorContext editorContext, SNode node);
}
