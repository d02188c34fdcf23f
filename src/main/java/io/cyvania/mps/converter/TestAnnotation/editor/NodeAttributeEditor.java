package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * Editor component for any NodeAttribute: the attribute's alias above the node it is attached to.
 */
public class NodeAttributeEditor implements ConceptEditorComponent {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new NodeAttributeEditor_ComponentBuilder_a(editorContext, node).createCell();
  }
}
