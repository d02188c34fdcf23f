/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import jetbrains.mps.openapi.editor.EditorContext;
import org.jetbrains.mps.openapi.model.SNode;

/** A cell with fixed text. */
public class EditorCell_Constant extends EditorCell_Label {
  private final String myText;

  public EditorCell_Constant(EditorContext context, SNode node, String text) {
    super(context, node);
    myText = text;
  }

  public String getText() {
    return myText;
  }
}
