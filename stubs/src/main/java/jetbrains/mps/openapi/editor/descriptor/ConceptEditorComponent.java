/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.descriptor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

/** A part of an editor that several editors share, found by its id. */
public interface ConceptEditorComponent {
  EditorCell createEditorCell(EditorContext editorContext, SNode node);
}
