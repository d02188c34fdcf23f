/*
 * Builds the pair of cells shown for a node's key: the label key: followed by an editable cell
 * over the key property. NamespacedEntity_Inspector returns this pair, and the Language inspector
 * embeds that component by its name.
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
 * The key of a keyed node, shown in its inspector.
 */
class NamespacedEntity_Inspector_ComponentBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public NamespacedEntity_Inspector_ComponentBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // The accessor reads and writes key on myNode, so edits here change the node's own key. A node
    // without a key shows <no key> instead of an empty cell.
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.key$3c6e), myNode);
    editorCell.setCellId("property_key");
    editorCell.setDefaultText("<no key>");
    return editorCell;
  }

  private EditorCell createConstant_0() {
    // Label cell; its empty default text never shows, since the text is fixed.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "key:");
    editorCell.setCellId("Constant_8aee3c_0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_8aee3c_0");
    // Label before value, so a node with key k1 reads key: k1.
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createProperty_0());
    return editorCell;
  }

  /**
   * Looked up once, when this nested class is first used.
   */
  private static final class PROPS {
    /*package*/ static final SProperty key$3c6e = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 7434462380790650845L, 2656571587264857353L, "key");
  }
}
