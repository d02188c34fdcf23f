/*
 * Builds the editor cell for a node by handing the context and node to a new
 * Test3Properties_EditorBuilder_a on each call.
 */
package io.cyvania.mps.converter.TestLang3.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class Test3Properties_Editor extends DefaultNodeEditor {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new Test3Properties_EditorBuilder_a(editorContext, node).createCell();
  }
}
