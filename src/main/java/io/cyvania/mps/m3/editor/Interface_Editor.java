/*
 * Supplies editor cells for a node: the main editor and the inspector each get a fresh builder
 * bound to the given context and node.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class Interface_Editor extends DefaultNodeEditor {
  @Override
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new Interface_EditorBuilder_a(editorContext, node).createCell();
  }

  /**
   * The inspector is built separately and shows the shared NamespacedEntity_Inspector component.
   */
  public EditorCell createInspectedCell(EditorContext editorContext, SNode node) {
    return new Interface_InspectorBuilder_a(editorContext, node).createCell();
  }
}
