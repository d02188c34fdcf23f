/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import jetbrains.mps.openapi.editor.EditorContext;
import org.jetbrains.mps.openapi.model.SNode;

/** A cell showing a value read through its accessor each time the cell is shown. */
public class EditorCell_Property extends EditorCell_Label {
  private final ModelAccessor myAccessor;

  protected EditorCell_Property(EditorContext context, ModelAccessor accessor, SNode node) {
    super(context, node);
    myAccessor = accessor;
  }

  public static EditorCell_Property create(EditorContext context, ModelAccessor accessor, SNode node) {
    return new EditorCell_Property(context, accessor, node);
  }

  public String getText() {
    return myAccessor.getText();
  }
}
