/*
 * Builds the editor for a virtual-package attribute as a vertical stack. The first row holds a
 * fixed label and then the editable name property. The second row shows the node the attribute is
 * attached to. Only createCell is called from outside. It builds the tree from the top down
 * through the private create methods, and each of them returns a new cell bound to the same
 * myNode.
 */
package io.cyvania.mps.specific.editor;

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
 * The alias and the package name on one line, then the node this annotation is attached to.
 */
class VirtualPackage_EditorBuilder_a extends AbstractEditorBuilder {
  /**
   * The attribute node that all cells here are bound to. It is assigned only in the constructor.
   */
  @NotNull
  private SNode myNode;

  public VirtualPackage_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  /**
   * A new cell tree is returned on every call, with no caching.
   */
  EditorCell createCell() {
    return createCollection_0();
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_v1p8kw_a");
    // Marks this outer collection as the cell that represents the whole node.
    editorCell.setBig(true);
    setCellContext(editorCell);
    // The label row comes first, so it sits above the annotated node.
    editorCell.addEditorCell(createCollection_1());
    // The node this attribute is attached to, which would otherwise not be shown.
    editorCell.addEditorCell(getCellFactory().createAttributedNodeCell(myNode));
    return editorCell;
  }

  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_v1p8kw_a0");
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createProperty_0());
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "@virtual package");
    editorCell.setCellId("Constant_v1p8kw_a0a");
    // There is no placeholder because the label text is always present.
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createProperty_0() {
    // The name property is read and written on myNode itself, so an edit here renames the virtual
    // package in the model.
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    // This placeholder is shown until a name is entered.
    editorCell.setDefaultText("<no name>");
    editorCell.setCellId("property_name");
    return editorCell;
  }

  /**
   * These language ids differ from this language's own pair, so the name property is declared by
   * another language.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }
}
