package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class MyConcept_EditorBuilder_a extends AbstractEditorBuilder {  
  
  @NotNull
  private SNode myNode;
  
  public MyConcept_EditorBuilder_a(@NotNull EditorContext context, @NotNull  SNode node) {
    super(context);
    myNode = node;
  }
  
  @NotNull
  public SNode getNode() {
    return myNode;
  }
  
  EditorCell createCell() {
    return createConstant_0();
  }
  
  /**
   * The node is shown only as the fixed text "MyConcept". None of the node's own content
   * is rendered, and this single cell is the whole editor.
   */
  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "MyConcept");
    editorCell.setCellId("Constant_sx0kc1_a");
    // Marked big because it is the only cell created for the node.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.setDefaultText("");
    return editorCell;
  }
}
