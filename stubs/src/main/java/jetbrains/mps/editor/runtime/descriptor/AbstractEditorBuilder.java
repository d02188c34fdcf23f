/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.editor.runtime.descriptor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.cells.EditorCellFactory;
import org.jetbrains.mps.openapi.model.SNode;

/** Base of the generated builders that make the cells of one node. */
public abstract class AbstractEditorBuilder {
  private final EditorContext myEditorContext;

  protected AbstractEditorBuilder(EditorContext context) {
    myEditorContext = context;
  }

  public abstract SNode getNode();

  public EditorContext getEditorContext() {
    return myEditorContext;
  }

  public EditorCellFactory getCellFactory() {
    return myEditorContext.getCellFactory();
  }

  /** the host renders cells as text and offers no menus or actions, so no context node is kept */
  public void setCellContext(EditorCell cell) {
  }
}
