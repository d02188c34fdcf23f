/*
 * Builds the inspector cell for a node by embedding the NamespacedEntity_Inspector editor
 * component instead of composing cells here. createCell returns the component cell from
 * createComponent_0 after the node's big cell inside it, when present, is flagged big and given
 * this builder's context.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class EnumerationLiteral_InspectorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public EnumerationLiteral_InspectorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @Override
  @NotNull
  public SNode getNode() {
    return myNode;
  }

  EditorCell createCell() {
    return createComponent_0();

  }

  private EditorCell createComponent_0() {
    EditorCell editorCell;
    editorCell = getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.m3.editor.NamespacedEntity_Inspector");
    EditorCell bigCell = BigCellUtil.findBigCell(editorCell, getNode());
    // A missing big cell is not an error; the component is then returned without those changes.
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
