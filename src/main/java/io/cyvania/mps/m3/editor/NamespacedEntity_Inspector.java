package io.cyvania.mps.m3.editor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * The key of a keyed node; every inspector of this language shows it.
 */
public class NamespacedEntity_Inspector implements ConceptEditorComponent {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new NamespacedEntity_Inspector_ComponentBuilder_a(editorContext, node).createCell();
  }
}
