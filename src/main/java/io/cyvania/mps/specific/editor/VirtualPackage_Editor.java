/*
 * Editor for VirtualPackage nodes. Each createEditorCell call builds a new
 * VirtualPackage_EditorBuilder_a for the given context and node and returns its cell.
 */
package io.cyvania.mps.specific.editor;

import jetbrains.mps.nodeEditor.DefaultNodeEditor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.model.SNode;

public class VirtualPackage_Editor extends DefaultNodeEditor {

  public VirtualPackage_Editor() {
  }

  public EditorCell createEditorCell(EditorContext editorContext, SNode node) {
    return new VirtualPackage_EditorBuilder_a(editorContext, node).createCell();
  }
}
