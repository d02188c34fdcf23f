/*
 * Picks the cells for a data type node: each call hands the node to a new builder and returns the
 * single cell that builder creates.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class DataType_Editor extends DefaultNodeEditor {
  @Override
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new DataType_EditorBuilder_a(editorContext, node).createCell();
  }

  /**
   * Supplies the cells shown in the inspector for the same node, built by a separate builder from
   * the main editor cell.
   */
  public EditorCell createInspectedCell(EditorContext editorContext, SNode node) {
    return new DataType_InspectorBuilder_a(editorContext, node).createCell();
  }
}
