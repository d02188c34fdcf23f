/*
 * Builds a small horizontal pair for a Link node: the fixed label multiple: followed by an
 * editable cell over the multiple property. createCell returns that pair, which Link_Multiple
 * hands to any editor that embeds the component.
 */
package io.cyvania.mps.m3.editor;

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
 * Whether a link holds more than one node.
 */
class Link_Multiple_ComponentBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Link_Multiple_ComponentBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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

  private EditorCell createProperty_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.multiple$ce49), myNode);
    editorCell.setCellId("property_multiple");
    // An unset multiple property shows the text false, so it reads the same as a value set to
    // false.
    editorCell.setDefaultText("false");
    return editorCell;
  }

  private EditorCell createConstant_0() {
    // Label cell; its empty default text has no effect, since the text is fixed.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "multiple:");
    editorCell.setCellId("Constant_29593e_0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_29593e_0");
    // Label first, then the value, giving multiple: false for a link with the property unset.
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createProperty_0());
    return editorCell;
  }

  /**
   * Looked up once, when this nested class is first used.
   */
  private static final class PROPS {
    /*package*/ static final SProperty multiple$ce49 = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 2656571587264859051L, 2656571587264859572L, "multiple");
  }
}
