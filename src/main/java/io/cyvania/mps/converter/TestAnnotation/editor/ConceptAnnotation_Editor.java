/*
 * Editor for index 2 of EditorAspectDescriptorImpl; createEditorCell builds a new
 * ConceptAnnotation_EditorBuilder_a for each node and returns the NodeAttributeEditor-based cell
 * it makes.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class  ConceptAnnotation_Editor extends DefaultNodeEditor {
  public ConceptAnnotation_Editor() {
  }

  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new ConceptAnnotation_EditorBuilder_a(editorContext, node).createCell();
  }
}
