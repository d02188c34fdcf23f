/*
 * Editor component that adds the optional row to the editor of a node; each call passes the node
 * to a new builder and returns the row it creates.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * Whether a feature is optional.
 */
public class Feature_Optional implements ConceptEditorComponent {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new Feature_Optional_ComponentBuilder_a(editorContext, node).createCell();
  }
}
