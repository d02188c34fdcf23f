package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.util.Computable;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * Builds the cell that shows the target of the required reference, for
 * ReferencesAnnotation_EditorBuilder_a$3.
 */
class ReferencesAnnotation_EditorBuilder_a$3$1 implements Computable<EditorCell> {
  final ReferencesAnnotation_EditorBuilder_a$3 provider;
  final SNode referent;

  ReferencesAnnotation_EditorBuilder_a$3$1(ReferencesAnnotation_EditorBuilder_a$3 provider, SNode referent) {
    this.provider = provider;
    this.referent = referent;
  }

  public EditorCell compute() {
    return new ReferencesAnnotation_EditorBuilder_a.Inline_Builder0(provider.getEditorContext(), referent).createCell();
  }
}
