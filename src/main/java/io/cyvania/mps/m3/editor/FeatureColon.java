/*
 * Editor component that lets another editor include a colon cell; each call passes the given node
 * to a new builder and returns the cell it creates.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * The colon that separates a feature's name from its type.
 */
public class FeatureColon implements ConceptEditorComponent {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new FeatureColon_ComponentBuilder_a(editorContext, node).createCell();
  }
}
