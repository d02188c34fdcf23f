/*
 * Creates the editor cell for a node by making a new PropertiesAnnotation_EditorBuilder_a for the
 * context and node on each call and returning its createCell result.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class PropertiesAnnotation_Editor extends DefaultNodeEditor {

  public  EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new PropertiesAnnotation_EditorBuilder_a(editorContext, node).createCell();
  }
}
