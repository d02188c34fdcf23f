/*
 * Editor component that builds a new Link_Multiple_ComponentBuilder_a for each node it shows and
 * returns that builder's cell.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * Whether a link holds more than one node.
 */
public class Link_Multiple implements ConceptEditorComponent {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new Link_Multiple_ComponentBuilder_a(editorContext, node).createCell();
  }
}
