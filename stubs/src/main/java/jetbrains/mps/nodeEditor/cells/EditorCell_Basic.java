/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import java.util.EnumMap;
import java.util.Map;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.CellAction;
import jetbrains.mps.openapi.editor.cells.CellActionType;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

/** What every cell has: its node, id, big flag, context node and actions. */
public abstract class EditorCell_Basic implements EditorCell {
  private final EditorContext myContext;
  private SNode myNode;
  private String myCellId;
  private boolean myBig;
  private SNode myCellContext;
  private final Map<CellActionType, CellAction> myActions = new EnumMap<>(CellActionType.class);

  protected EditorCell_Basic(EditorContext context, SNode node) {
    myContext = context;
    myNode = node;
  }

  public EditorContext getContext() {
    return myContext;
  }

  public SNode getSNode() {
    return myNode;
  }

  public void setSNode(SNode node) {
    myNode = node;
  }

  public String getCellId() {
    return myCellId;
  }

  public void setCellId(String cellId) {
    myCellId = cellId;
  }

  public boolean isBig() {
    return myBig;
  }

  public void setBig(boolean big) {
    myBig = big;
  }

  public SNode getCellContext() {
    return myCellContext;
  }

  public void setCellContext(SNode node) {
    myCellContext = node;
  }

  public CellAction getAction(CellActionType type) {
    return myActions.get(type);
  }

  public void setAction(CellActionType type, CellAction action) {
    myActions.put(type, action);
  }
}
