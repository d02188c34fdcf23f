/*
 * Provides the editor for one concept: each createEditorCell call builds a fresh
 * AbstractPartition_EditorBuilder_a for the given context and node and returns the cell it
 * creates.
 */
package io.cyvania.mps.converter.TestAbstract.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class AbstractPartition_Editor extends DefaultNodeEditor {
  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new io.cyvania.mps.converter.TestAbstract.editor.AbstractPartition_EditorBuilder_a(editorContext, node).createCell();
  }
}
