/*
 * Produces the inspector cell for a node by delegating all layout to the
 * NamespacedEntity_Inspector editor component. createComponent_0 then looks for the node's big
 * cell in the result and marks it.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class DataType_InspectorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public DataType_InspectorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // Only the outer component cell is returned; the big cell found inside it is changed in place.
    EditorCell editorCell;
    editorCell = getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.m3.editor.NamespacedEntity_Inspector");
    EditorCell bigCell = BigCellUtil.findBigCell(editorCell, getNode());
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
