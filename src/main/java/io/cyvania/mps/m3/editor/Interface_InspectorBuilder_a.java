/*
 * Produces the inspector cell for a node by reusing the NamespacedEntity_Inspector editor
 * component. createComponent_0 gets that component cell from the cell factory, then finds the big
 * cell for this node within it and marks it big with this builder's context.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class Interface_InspectorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Interface_InspectorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // When no big cell is found, the component cell is returned unchanged.
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
