/*
 * Builds the editor cell for a node's reference to a target: the target's cell comes from the
 * update session, gets deprecation styling, is bound back to the referencing node and receives
 * delete actions.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.editor.runtime.impl.CellUtil;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

class RequiredCellProvider extends SReferenceCellProvider {
   final ReferencesAnnotation_EditorBuilder_a builder;

   RequiredCellProvider(ReferencesAnnotation_EditorBuilder_a builder, SNode node, SReferenceLink referenceLink, EditorContext editorContext) {
      super(node, referenceLink, editorContext);
      this.builder = builder;
   }

   protected EditorCell createReferenceCell(SNode referent) {
      // The update session builds a RequiredTargetCell for the referent, tied to this provider and
      // the required link.
      EditorCell nodeCell = this.getUpdateSession().updateReferencedNodeCell(new RequiredTargetCell(this, referent), referent, ReferencesAnnotation_EditorBuilder_a.LINKS.required$RIkW);
      CellUtil.setupIDeprecatableStyles(referent, nodeCell);
      // The cell's semantic node is the referencing node, not the referent.
      this.setSemanticNodeToCells(nodeCell, this.getNode());
      this.installDeleteActions_notnull(nodeCell);
      return nodeCell;
   }
}
