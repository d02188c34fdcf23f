/*
 * Draws a node's editor by creating a new Container_EditorBuilder_a for the given context and node
 * on each call and returning the cell from its createCell.
 */
package io.cyvania.mps.converter.TestRefs.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class Container_Editor extends DefaultNodeEditor {
  public Container_Editor() {
  }

  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return (new Container_EditorBuilder_a(editorContext, node)).createCell();
  }
}
