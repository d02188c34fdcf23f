/*
 * Builds a NodeAnnotation node's editor cell by embedding the NodeAttributeEditor component for
 * that node. The builder holds the node for a single build, and createCell is its only entry
 * point.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class NodeAnnotation_EditorBuilder_a extends AbstractEditorBuilder {

  @NotNull
  private SNode myNode;

  public NodeAnnotation_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  EditorCell createCell() {
    return createComponent_0();
  }

  private EditorCell createComponent_0() {
    EditorCell editorCell = this.getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.converter.TestAnnotation.editor.NodeAttributeEditor");
    // The big cell is looked up for this builder's node inside the component cell. If one is
    // found, it is marked big and given this builder's cell context. The outer component cell is
    // returned either way.
    EditorCell bigCell = BigCellUtil.findBigCell(editorCell, this.getNode());
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
