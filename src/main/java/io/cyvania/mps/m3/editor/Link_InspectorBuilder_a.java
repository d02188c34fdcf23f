/*
 * Produces the inspector cell for a node from the NamespacedEntity_Inspector editor component.
 * After the cell factory returns the component cell, the node's big cell inside it is looked up
 * and, if found, flagged big and given the builder's context.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class Link_InspectorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Link_InspectorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // findBigCell searches using getNode, which returns the node passed to the constructor.
    EditorCell bigCell = BigCellUtil.findBigCell(editorCell, getNode());
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
