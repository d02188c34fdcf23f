/*
 * Editor for index 7 of EditorAspectDescriptorImpl; each createEditorCell call creates a fresh
 * IfaceAnnotation_EditorBuilder_a for the node, so no state is kept between calls.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class  IfaceAnnotation_Editor extends DefaultNodeEditor {
  public IfaceAnnotation_Editor() {
  }

  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new IfaceAnnotation_EditorBuilder_a(editorContext, node).createCell();
  }
}
