/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.update;

import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.util.Computable;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/** Builds the cells that show a referenced node. */
public interface UpdateSession {
  EditorCell updateReferencedNodeCell(Computable<EditorCell> cellFactory, SNode referencedNode, SReferenceLink link);
}
