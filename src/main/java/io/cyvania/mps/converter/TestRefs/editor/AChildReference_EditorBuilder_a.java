/*
 * Builds the editor for a node that holds a single reference: a horizontal row with a fixed "->"
 * label followed by a cell for the referenced node. createCell assembles the row. The reference
 * cell comes from a provider subclass, which renders the target through an inline builder that
 * shows the target's presentation text and installs the delete actions. The link metadata is
 * looked up once in a static holder and shared by the row builder and the provider.
 */
package io.cyvania.mps.converter.TestRefs.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.editor.runtime.impl.CellUtil;
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.nodeEditor.cells.EditorCell_Property;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The alias "->" and the referenced child on one line.
 */
class AChildReference_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public AChildReference_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  EditorCell createCell() {
    return createCollection_0();
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_a1r3f5_a");
    editorCell.setBig(true);
    setCellContext(editorCell);
    // Children are added in display order, so the label comes before the reference cell.
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createRefCell_0());
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "->");
    editorCell.setCellId("Constant_a1r3f5_a0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createRefCell_0() {
    SReferenceCellProvider provider = new AChildCellProvider(myNode, LINKS.aChild$C_Cw, getEditorContext());
    // This placeholder text is shown instead of the inline cell while the reference has no target.
    provider.setNoTargetText("<no aChild>");
    EditorCell editorCell = provider.createCell();
    editorCell.setCellId("refCell_aChild");
    return editorCell;
  }

  /**
   * The reference is required: delete on its cell deletes this node.
   */
  /*package*/ static class AChildCellProvider extends SReferenceCellProvider {
    AChildCellProvider(SNode node, SReferenceLink referenceLink, EditorContext editorContext) {
      super(node, referenceLink, editorContext);
    }

    protected EditorCell createReferenceCell(SNode referent) {
      // The inline builder is passed as a supplier, so the update session creates the referent's
      // cell, keyed by that referent and the link.
      EditorCell nodeCell = getUpdateSession().updateReferencedNodeCell(() -> new Inline_Builder0(getEditorContext(), referent).createCell(), referent, LINKS.aChild$C_Cw);
      CellUtil.setupIDeprecatableStyles(referent, nodeCell);
      // The cells are tied to the referring node rather than the target, so actions and selection
      // inside them act on the owner.
      setSemanticNodeToCells(nodeCell, getNode());
      installDeleteActions_notnull(nodeCell);
      return nodeCell;
    }
  }

  /**
   * The referenced child, shown by its presentation.
   */
  /*package*/ static class Inline_Builder0 extends AbstractEditorBuilder {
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
      // Only a getter is given, so the shown text is computed from the referent's presentation
      // behavior and cannot be typed into.
      EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(myNode), myNode);
      editorCell.setCellId("ReadOnlyModelAccessor_a1r3f5_a0b0");
      return editorCell;
    }
  }

  /**
   * The reference-link descriptor is created once when this holder class loads and reused for
   * every editor built. The numeric ids and the name "aChild" identify it.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink aChild$C_Cw = MetaAdapterFactory.getReferenceLink(-6246383122172392728L, -8552641214997604702L, 6805868710578719305L, 6805868710578719306L, "aChild");
  }
}
