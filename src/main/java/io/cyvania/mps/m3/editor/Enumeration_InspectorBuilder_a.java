/*
 * Builds the inspector cell for a node by asking the cell factory for the
 * NamespacedEntity_Inspector component. It then searches that component for the node's big cell
 * and, if found, flags it and attaches the builder's cell context.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class Enumeration_InspectorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Enumeration_InspectorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // The component is identified by its fully qualified id string, which must match what the
    // aspect descriptor checks.
    editorCell = getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.m3.editor.NamespacedEntity_Inspector");
    EditorCell bigCell = BigCellUtil.findBigCell(editorCell, getNode());
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
