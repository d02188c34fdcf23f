/*
 * Creates the editor cell for a node by making a fresh NodeAnnotation_EditorBuilder_a per call,
 * which embeds the NodeAttributeEditor component for that node.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class NodeAnnotation_Editor extends DefaultNodeEditor {

  public  EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new NodeAnnotation_EditorBuilder_a(editorContext, node).createCell();
  }
}
