/*
 * Builds the editor for a node as a vertical root cell with a fixed-text header and the name,
 * followed by an indented block listing the nodes under the languages containment link. createCell
 * starts the build, and createRefNodeList asks the editor's cell factory for one cell per child,
 * so each child appears in whatever editor its own concept has. All cells are new on each call and
 * bound to the node from the constructor.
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
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The alias and the name, then the list of m3 languages below them.
 */
class ConvertLanguageFromLionCore_EditorBuilder_a extends AbstractEditorBuilder {
  /**
   * Set only by the constructor; every cell here, including the child list container, is attached
   * to this node.
   */
  @NotNull
  private SNode myNode;

  public ConvertLanguageFromLionCore_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    editorCell.setCellId("Collection_w8r2sd_a");
    // The root is marked big so it stands for the node as a whole; the header is added before the
    // list block.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(createCollection_2());
    return editorCell;
  }

  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_w8r2sd_a0");
    // The header text is a constant here, not read from the node's concept, so it does not change
    // with a subconcept.
    EditorCell_Constant aliasCell = new EditorCell_Constant(getEditorContext(), myNode, "Convert Language from LionCore");
    aliasCell.setCellId("Constant_w8r2sd_a0a");
    editorCell.addEditorCell(aliasCell);
    EditorCell_Property nameCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    nameCell.setDefaultText("<no name>");
    nameCell.setCellId("property_name");
    editorCell.addEditorCell(nameCell);
    return editorCell;
  }

  private EditorCell createCollection_2() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_w8r2sd_b0");
    editorCell.addEditorCell(createRefNodeList(LINKS.languages$Mf8k));
    return editorCell;
  }

  /**
   * A child list: its name, then each child in its own editor, one per line and indented.
   */
  private EditorCell createRefNodeList(SContainmentLink link) {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    // For the languages link this yields the id refNodeList_languages and the label languages:;
    // with no children the label still shows above an empty indented cell.
    editorCell.setCellId("refNodeList_" + link.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, link.getName() + ":"));
    EditorCell_Collection listCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    // Children are added in the order getChildren yields them.
    for (SNode child : myNode.getChildren(link)) {
      listCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    editorCell.addEditorCell(listCell);
    return editorCell;
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  /**
   * Built with the same arguments as the languages handle in ExportLanguageToJson_EditorBuilder_a.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink languages$Mf8k = MetaAdapterFactory.getContainmentLink(-7498726969356238018L, -8276691455509188275L, 8551466651976017244L, 755186209566487256L, "languages");
  }
}
