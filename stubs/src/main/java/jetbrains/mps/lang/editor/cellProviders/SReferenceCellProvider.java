/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.editor.cellProviders;

import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.update.UpdateSession;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SReference;

/** Makes the cell of one reference of a node: the target's cell from createReferenceCell, or a placeholder. */
public abstract class SReferenceCellProvider {
  private final SNode myNode;
  private final SReferenceLink myLink;
  private final EditorContext myEditorContext;
  private String myNoTargetText = "";

  public SReferenceCellProvider(SNode node, SReferenceLink link, EditorContext editorContext) {
    myNode = node;
    myLink = link;
    myEditorContext = editorContext;
  }

  public SNode getNode() {
    return myNode;
  }

  public EditorContext getEditorContext() {
    return myEditorContext;
  }

  /** shown while the reference is not set */
  public void setNoTargetText(String text) {
    myNoTargetText = text;
  }

  public EditorCell createCell() {
    SNode target = myNode.getReferenceTarget(myLink);
    if (target != null) {
      return createReferenceCell(target);
    }
    // a reference that does not resolve shows the text it was made from
    SReference reference = myNode.getReference(myLink);
    EditorCell_Constant cell = new EditorCell_Constant(myEditorContext, myNode, reference == null ? null : reference.getResolveInfo());
    cell.setDefaultText(myNoTargetText);
    return cell;
  }

  protected abstract EditorCell createReferenceCell(SNode target);

  protected UpdateSession getUpdateSession() {
    return (cellFactory, referencedNode, link) -> cellFactory.compute();
  }

  /** the cells show the target but edit the node that holds the reference */
  protected void setSemanticNodeToCells(EditorCell cell, SNode node) {
    cell.setSNode(node);
    if (cell instanceof EditorCell_Collection) {
      for (EditorCell child : ((EditorCell_Collection) cell).getCells()) {
        setSemanticNodeToCells(child, node);
      }
    }
  }

  /** the host renders cells as text and runs no cell actions, so no delete action is kept */
  protected void installDeleteActions_notnull(EditorCell cell) {
  }

  protected void installDeleteActions_nullable_reference(EditorCell cell) {
  }
}
