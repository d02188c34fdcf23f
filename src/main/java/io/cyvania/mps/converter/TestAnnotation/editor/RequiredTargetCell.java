package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.util.Computable;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * Builds the cell that shows the target of the required reference, for
 * RequiredCellProvider.
 */
class RequiredTargetCell implements Computable<EditorCell> {
  final RequiredCellProvider provider;
  final SNode referent;

  RequiredTargetCell(RequiredCellProvider provider, SNode referent) {
    this.provider = provider;
    this.referent = referent;
  }

  public EditorCell compute() {
    return new ReferencesAnnotation_EditorBuilder_a.Inline_Builder0(provider.getEditorContext(), referent).createCell();
  }
}
