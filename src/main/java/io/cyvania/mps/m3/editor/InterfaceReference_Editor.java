/*
 * Builds only the main editor cell for a node, with a new builder per call; createInspectedCell is
 * not overridden, so it stays as DefaultNodeEditor defines it.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class InterfaceReference_Editor extends DefaultNodeEditor {
  @Override
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new InterfaceReference_EditorBuilder_a(editorContext, node).createCell();
  }

}
