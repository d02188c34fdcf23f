/*
 * Builds the editor for a node as a tree of cells: a vertical root holding a header row of concept
 * alias and name, then an indented block with a single labelled row for the path property.
 * createCell is the entry point and calls the helpers top-down. Each call makes new cells, all
 * bound to the node given to the constructor. The property handles in PROPS fix which properties
 * the name and path cells read and write.
 */
package io.cyvania.mps.converter.lang.editor;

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
 * The concept's alias and the name, then the path below them. The importers have no editor of
 * their own and get this one, so the alias is read from the node's concept.
 */
class APathConverter_EditorBuilder_a extends AbstractEditorBuilder {
  /**
   * Set only by the constructor; every cell built here is attached to this node.
   */
  @NotNull
  private SNode myNode;

  public APathConverter_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  /*package*/ EditorCell createCell() {
    return createCollection_0();
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_k3m0pa_a");
    // setBig marks this root as the cell that stands for the whole node; the header collection is
    // added before the path block, so it shows above it.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(createCollection_2());
    return editorCell;
  }

  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_k3m0pa_a0");
    // This cell sets no default text, unlike the name cell below.
    EditorCell_Property aliasCell = EditorCell_Property.create(getEditorContext(), () -> myNode.getConcept().getConceptAlias(), myNode);
    aliasCell.setCellId("conceptAlias");
    editorCell.addEditorCell(aliasCell);
    EditorCell_Property nameCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    nameCell.setDefaultText("<no name>");
    nameCell.setCellId("property_name");
    editorCell.addEditorCell(nameCell);
    return editorCell;
  }

  private EditorCell createCollection_2() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_k3m0pa_b0");
    editorCell.addEditorCell(createPropertyRow(PROPS.path$gDIj));
    return editorCell;
  }

  /**
   * A property: its name and its value on the same line.
   */
  private EditorCell createPropertyRow(SProperty property) {
    // Ids and texts come from the property name: for path this gives the row id
    // Collection_k3m0pa_path, the label path:, the placeholder <no path> and the value id
    // property_path.
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_k3m0pa_" + property.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, property.getName() + ":"));
    EditorCell_Property valueCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, property), myNode);
    valueCell.setDefaultText("<no " + property.getName() + ">");
    valueCell.setCellId("property_" + property.getName());
    editorCell.addEditorCell(valueCell);
    return editorCell;
  }

  /**
   * Static handles created on first use of PROPS; createPropertyRow builds its labels and ids from
   * property.getName(), so the label text follows the name the handle carries.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
    /*package*/ static final SProperty path$gDIj = MetaAdapterFactory.getProperty(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L, 5028875375328515031L, "path");
  }
}
