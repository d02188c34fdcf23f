/*
 * Supplies the editor for one concept: each createEditorCell call makes a new builder for the
 * given context and node and returns the cell that builder creates.
 */
package io.cyvania.mps.converter.lang.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

@SuppressWarnings("ideawarnings")
public class ConvertLanguageFromLionCore_Editor extends DefaultNodeEditor {
  public ConvertLanguageFromLionCore_Editor() {
  }

  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return (new ConvertLanguageFromLionCore_EditorBuilder_a(editorContext, node)).createCell();
  }
}
