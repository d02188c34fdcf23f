/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import jetbrains.mps.openapi.editor.EditorContext;
import org.jetbrains.mps.openapi.model.SNode;

/** A cell that shows one line of text; the default text stands in while the text is empty. */
public abstract class EditorCell_Label extends EditorCell_Basic {
  private String myDefaultText = "";

  protected EditorCell_Label(EditorContext context, SNode node) {
    super(context, node);
  }

  public abstract String getText();

  public void setDefaultText(String defaultText) {
    myDefaultText = defaultText == null ? "" : defaultText;
  }

  /** what the cell shows */
  public String getRenderedText() {
    String text = getText();
    return text == null || text.isEmpty() ? myDefaultText : text;
  }
}
