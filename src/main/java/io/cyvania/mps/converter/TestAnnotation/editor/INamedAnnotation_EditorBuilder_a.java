/*
 * Builds a single node's cell by delegating to the NodeAttributeEditor component instead of laying
 * out cells itself. The constructor stores the node, and createCell returns the component cell
 * once the node's big cell is marked.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.editor.runtime.cells.BigCellUtil;
import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

 class  INamedAnnotation_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public INamedAnnotation_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  /*package*/ EditorCell createCell() {
    return createComponent_0();
  }

  private EditorCell createComponent_0() {
    // This string must match the id that getNodeAttributeEditorComponents checks, or that method
    // returns an empty list.
    EditorCell editorCell = getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.converter.TestAnnotation.editor.NodeAttributeEditor");
    EditorCell bigCell = BigCellUtil.findBigCell(editorCell, getNode());
    if (bigCell != null) {
      bigCell.setBig(true);
      setCellContext(bigCell);
    }
    return editorCell;
  }
}
