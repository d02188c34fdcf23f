/*
 * Builds the editor cell shown for a node's reference through one link: the referenced target is
 * rendered by the container's first inline builder, styled from the target, and then tied back to
 * the referring node.
 */
package io.cyvania.mps.converter.TestRefs.editor;

import jetbrains.mps.editor.runtime.impl.CellUtil;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.util.Computable;

import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

class SingleRef1CellProvider extends SReferenceCellProvider {
    final Container_EditorBuilder_a owner;

    SingleRef1CellProvider(Container_EditorBuilder_a owner, SNode node, SReferenceLink referenceLink, EditorContext context) {
      super(node, referenceLink, context);
      this.owner = owner;
    }

    @Override
    protected EditorCell createReferenceCell(SNode referenceTarget) {
      // The inline builder runs inside the update session's updateReferencedNodeCell, keyed by the
      // target and the singleRef1 link, not called directly here.
      EditorCell result = getUpdateSession().updateReferencedNodeCell(new Computable<EditorCell>() {
        public EditorCell compute() {
          return new Container_EditorBuilder_a.Inline_Builder1(getEditorContext(), getNode(), referenceTarget).createCell();
        }
      }, referenceTarget, Container_EditorBuilder_a.LINKS.singleRef1$C_D9);
      CellUtil.setupIDeprecatableStyles(referenceTarget, result);
      // Cells get the referring node, not the target, as their semantic node, so edits act on the
      // node that owns the reference.
      setSemanticNodeToCells(result, getNode());
      installDeleteActions_nullable_reference(result);
      return result;
    }
  }
