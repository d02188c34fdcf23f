/*
 * Builds the editor for an INamedAnnotationReference node as a single reference cell that names
 * its target. createRefCell_0 hands the iNamedAnnotation link to INamedAnnotationCellProvider.
 * When a target is set, the provider calls createReferenceCell, which renders the target through
 * Inline_Builder0; when none is set, the provider shows the placeholder text instead.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.editor.runtime.impl.CellUtil;
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
import jetbrains.mps.nodeEditor.cells.EditorCell_Property;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The node is shown as the annotation it refers to, by that annotation's presentation.
 */
class INamedAnnotationReference_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public INamedAnnotationReference_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  EditorCell createCell() {
    return createRefCell_0();
  }

  private EditorCell createRefCell_0() {
    // The provider reads the link from myNode. The placeholder is set before createCell so it is
    // in place when the reference is unset.
    SReferenceCellProvider provider = new INamedAnnotationCellProvider(myNode, LINKS.iNamedAnnotation$5FDe, getEditorContext());
    provider.setNoTargetText("<no iNamedAnnotation>");
    EditorCell editorCell = provider.createCell();
    editorCell.setCellId("refCell_iNamedAnnotation");
    // As the only cell of this editor it is marked big and given the cell context.
    editorCell.setBig(true);
    setCellContext(editorCell);
    return editorCell;
  }

  /**
   * The reference is required: delete on its cell deletes this node.
   */
  /*package*/ static class INamedAnnotationCellProvider extends SReferenceCellProvider {
    INamedAnnotationCellProvider(SNode node, SReferenceLink referenceLink, EditorContext editorContext) {
      super(node, referenceLink, editorContext);
    }

    protected EditorCell createReferenceCell(SNode referent) {
      // The cell is built through the update session with the referent and the link, so it is tied
      // to the target it displays.
      EditorCell nodeCell = getUpdateSession().updateReferencedNodeCell(() -> new Inline_Builder0(getEditorContext(), referent).createCell(), referent, LINKS.iNamedAnnotation$5FDe);
      CellUtil.setupIDeprecatableStyles(referent, nodeCell);
      // The cells show the target, but their semantic node is the node holding the reference, so
      // editing actions on them apply to the reference node and not to the target.
      setSemanticNodeToCells(nodeCell, getNode());
      installDeleteActions_notnull(nodeCell);
      return nodeCell;
    }
  }

  /*package*/ static class Inline_Builder0 extends AbstractEditorBuilder {
    /**
     * Here myNode is the referent being shown, not the reference node.
     */
    @NotNull
    private SNode myNode;

    /*package*/ Inline_Builder0(@NotNull EditorContext context, @NotNull SNode node) {
      super(context);
      myNode = node;
    }

    /*package*/ EditorCell createCell() {
      return createReadOnlyModelAccessor_0();
    }

    @NotNull
    public SNode getNode() {
      return myNode;
    }

    private EditorCell createReadOnlyModelAccessor_0() {
      // The lambda recomputes the target's presentation whenever the cell reads its value, so a
      // renamed target shows its new name.
      EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(myNode), myNode);
      editorCell.setCellId("ReadOnlyModelAccessor_i2v7sd_a0a");
      return editorCell;
    }
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink iNamedAnnotation$5FDe = MetaAdapterFactory.getReferenceLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L, 7879919636607636453L, "iNamedAnnotation");
  }
}
