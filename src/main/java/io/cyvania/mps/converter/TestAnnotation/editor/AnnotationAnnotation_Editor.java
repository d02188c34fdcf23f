/*
 * Editor for the concept at index 0 of EditorAspectDescriptorImpl; each createEditorCell call
 * hands the node to a fresh AnnotationAnnotation_EditorBuilder_a and returns its cell.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class  AnnotationAnnotation_Editor extends DefaultNodeEditor {
  public AnnotationAnnotation_Editor() {
  }

  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new AnnotationAnnotation_EditorBuilder_a(editorContext, node).createCell();
  }
}
