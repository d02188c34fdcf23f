/*
 * Builds the editor for a ReferencesAnnotation node: the fixed alias, then an indented block with
 * two single references and two child lists, then the annotated node. Each reference line pairs a
 * label with a cell from an SReferenceCellProvider. The optional reference uses
 * OptionalCellProvider and the required one uses RequiredCellProvider, while the child lists go
 * through createRefNodeList. LINKS is package-visible so that RequiredCellProvider, in its own
 * file, can pass the required link to the update session.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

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
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The alias, one line per reference and per child list below it, then the node the annotation is
 * attached to. The required reference's cell comes from RequiredCellProvider.
 */
class ReferencesAnnotation_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public ReferencesAnnotation_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // As the top cell of the node's editor, this cell is marked big and given the cell context.
    // The attributed node is added last so the annotated node sits below the annotation's lines.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_r5mz1k_a");
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(getCellFactory().createAttributedNodeCell(myNode));
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "@ReferencesAnnotation");
    editorCell.setCellId("Constant_r5mz1k_a0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * The order of these calls is the order of the lines on screen: optional, required,
   * multiOptional, multiRequired.
   */
  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_r5mz1k_b0");
    // Each provider gets the same link that createRefCell uses for its label, so the placeholder
    // and the cell ids name the reference that the provider edits.
    editorCell.addEditorCell(createRefCell(new OptionalCellProvider(this, myNode, LINKS.optional$RIkU, getEditorContext()), LINKS.optional$RIkU));
    editorCell.addEditorCell(createRefCell(new RequiredCellProvider(this, myNode, LINKS.required$RIkW, getEditorContext()), LINKS.required$RIkW));
    editorCell.addEditorCell(createRefNodeList(LINKS.multiOptional$RIkZ));
    editorCell.addEditorCell(createRefNodeList(LINKS.multiRequired$RJcm));
    return editorCell;
  }

  /**
   * A reference: its name and the target on the same line.
   */
  private EditorCell createRefCell(SReferenceCellProvider provider, SReferenceLink link) {
    // For the link "required" this gives a line "Collection_r5mz1k_required" labelled "required:"
    // and a reference cell "refCell_required". The placeholder is "<no required>" when no target
    // is set.
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_r5mz1k_" + link.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, link.getName() + ":"));
    // The placeholder is set before createCell so it is in place when the reference has no target.
    provider.setNoTargetText("<no " + link.getName() + ">");
    // refCell is whatever the provider builds: the target's cell from its createReferenceCell when
    // a target is set, and otherwise the placeholder.
    EditorCell refCell = provider.createCell();
    refCell.setCellId("refCell_" + link.getName());
    editorCell.addEditorCell(refCell);
    return editorCell;
  }

  /**
   * A child list: its name, then each child in its own editor, one per line and indented.
   */
  private EditorCell createRefNodeList(SContainmentLink link) {
    // Both child lists use this layout. With no children the indented list cell stays empty, so
    // only the label is shown, with no placeholder.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_" + link.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, link.getName() + ":"));
    EditorCell_Collection listCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    for (SNode child : myNode.getChildren(link)) {
      listCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    editorCell.addEditorCell(listCell);
    return editorCell;
  }

  /**
   * The cell of the optional reference; delete on it unsets the reference.
   */
  /*package*/ static class OptionalCellProvider extends SReferenceCellProvider {
    final ReferencesAnnotation_EditorBuilder_a builder;

    OptionalCellProvider(ReferencesAnnotation_EditorBuilder_a builder, SNode node, SReferenceLink referenceLink, EditorContext editorContext) {
      super(node, referenceLink, editorContext);
      this.builder = builder;
    }

    protected EditorCell createReferenceCell(SNode referent) {
      // The cell is built through the update session with the referent and the optional link, so
      // it is tied to the target it shows.
      EditorCell nodeCell = getUpdateSession().updateReferencedNodeCell(() -> new Inline_Builder0(getEditorContext(), referent).createCell(), referent, LINKS.optional$RIkU);
      CellUtil.setupIDeprecatableStyles(referent, nodeCell);
      // The semantic node is the node holding the reference, so actions on this cell apply to that
      // node rather than to the target.
      setSemanticNodeToCells(nodeCell, getNode());
      installDeleteActions_nullable_reference(nodeCell);
      return nodeCell;
    }
  }

  /**
   * The target of either reference, shown by its presentation.
   */
  /*package*/ static class Inline_Builder0 extends AbstractEditorBuilder {
    /**
     * Here myNode is the referent being shown, not the ReferencesAnnotation node.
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
      editorCell.setCellId("ReadOnlyModelAccessor_r5mz1k_a0a");
      return editorCell;
    }
  }

  /*package*/ static final class LINKS {
    /*package*/ static final SReferenceLink optional$RIkU = MetaAdapterFactory.getReferenceLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636415L, 7879919636607636443L, "optional");
    /*package*/ static final SReferenceLink required$RIkW = MetaAdapterFactory.getReferenceLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636415L, 7879919636607636445L, "required");
    /*package*/ static final SContainmentLink multiOptional$RIkZ = MetaAdapterFactory.getContainmentLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636415L, 7879919636607636448L, "multiOptional");
    /*package*/ static final SContainmentLink multiRequired$RJcm = MetaAdapterFactory.getContainmentLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636415L, 7879919636607672442L, "multiRequired");
  }
}
