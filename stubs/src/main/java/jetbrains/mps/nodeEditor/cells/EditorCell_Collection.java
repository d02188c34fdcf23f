/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * A cell made of cells: one under the other (vertical), side by side (horizontal), or one under the
 * other and indented (indent).
 */
public class EditorCell_Collection extends EditorCell_Basic {
  public enum Layout {
    VERTICAL, HORIZONTAL, INDENT
  }

  private final Layout myLayout;
  private final List<EditorCell> myCells = new ArrayList<>();

  protected EditorCell_Collection(EditorContext context, SNode node, Layout layout) {
    super(context, node);
    myLayout = layout;
  }

  public static EditorCell_Collection createVertical(EditorContext context, SNode node) {
    return new EditorCell_Collection(context, node, Layout.VERTICAL);
  }

  public static EditorCell_Collection createHorizontal(EditorContext context, SNode node) {
    return new EditorCell_Collection(context, node, Layout.HORIZONTAL);
  }

  public static EditorCell_Collection createIndent(EditorContext context, SNode node) {
    return new EditorCell_Collection(context, node, Layout.INDENT);
  }

  public Layout getLayout() {
    return myLayout;
  }

  public void addEditorCell(EditorCell cell) {
    myCells.add(cell);
  }

  public List<EditorCell> getCells() {
    return Collections.unmodifiableList(myCells);
  }
}
