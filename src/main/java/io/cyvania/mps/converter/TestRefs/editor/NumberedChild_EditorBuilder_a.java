/*
 * Builds the one-line editor for a NumberedChild node: a horizontal collection with the fixed
 * alias, a "number:" label and the editable number property, added in that order and all bound to
 * myNode.
 */
package io.cyvania.mps.converter.TestRefs.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.nodeEditor.cells.EditorCell_Property;
import jetbrains.mps.nodeEditor.cells.SPropertyAccessor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The alias and the number on one line.
 */
class NumberedChild_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public NumberedChild_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    editorCell.setCellId("Collection_u9kx2m_a");
    // setBig marks this collection as the node's outermost cell, and setCellContext hands it this
    // builder's context.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createConstant_1());
    editorCell.addEditorCell(createProperty_0());
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "NumberedChild");
    editorCell.setCellId("Constant_u9kx2m_a0");
    // The text is fixed and non-empty, so the empty default never shows.
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createConstant_1() {
    // A separate label constant, so unlike NamedChild the value is preceded by its property name.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "number:");
    editorCell.setCellId("Constant_u9kx2m_b0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createProperty_0() {
    // number belongs to the TestRefs language itself, as the id pair shared with Container's LINKS
    // shows, unlike the core name property.
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.number$Rr_q), myNode);
    // With no number set, the line reads NumberedChild number: <no number>.
    editorCell.setDefaultText("<no number>");
    editorCell.setCellId("property_number");
    return editorCell;
  }

  private static final class PROPS {
    /*package*/ static final SProperty number$Rr_q = MetaAdapterFactory.getProperty(-6246383122172392728L, -8552641214997604702L, 6805868710578719281L, 6805868710578719303L, "number");
  }
}
