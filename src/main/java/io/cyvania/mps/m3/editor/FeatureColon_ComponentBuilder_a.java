/*
 * Builds one constant cell with the text : and binds it to the given node. createCell returns that
 * cell directly, with no collection around it.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The colon between a feature's name and its type.
 */
class FeatureColon_ComponentBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public FeatureColon_ComponentBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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

  private EditorCell createConstant_0() {
    // Because the component returns this bare cell, the editor that includes it decides where it
    // sits relative to the name and the type.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, ":");
    editorCell.setCellId("Constant_b8c28c_0");
    editorCell.setDefaultText("");
    return editorCell;
  }
}
