/*
 * Builds the editor for a ChildrenAnnotation node as a tree of cells. createCell starts at a
 * vertical collection that stacks three things: a fixed alias, an indented block of four child
 * roles and the annotated node. The two single roles go through createRefNode and the two list
 * roles go through createRefNodeList, and both read children from myNode through the containment
 * links held in LINKS. Every cell is bound to myNode, and each child is rendered by its own editor
 * from the cell factory, so this builder only decides layout, labels and cell ids.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

import java.util.List;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The alias, one line per child role below it (each child in its own editor), then the node the
 * annotation is attached to.
 */
class ChildrenAnnotation_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public ChildrenAnnotation_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // The outer cell is the top cell of the node's editor, so it is marked big and given the cell
    // context. The attributed node comes last, so the annotated node is drawn below the
    // annotation's own content.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_c8hq2e_a");
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(getCellFactory().createAttributedNodeCell(myNode));
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "@ChildrenAnnotation");
    editorCell.setCellId("Constant_c8hq2e_a0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_1() {
    // Indented, so the role lines sit under the alias; the order of these calls is the order of
    // the lines on screen.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_c8hq2e_b0");
    editorCell.addEditorCell(createRefNode(LINKS.any$5FBB));
    editorCell.addEditorCell(createRefNode(LINKS.concept$5FBD));
    editorCell.addEditorCell(createRefNodeList(LINKS.iface$5FBG));
    editorCell.addEditorCell(createRefNodeList(LINKS.annotation$5FBK));
    return editorCell;
  }

  /**
   * A single child role: its name and the child's own editor on the same line.
   */
  private EditorCell createRefNode(SContainmentLink link) {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    // Ids and labels come from the link name. For "any" the line is "Collection_c8hq2e_any" with
    // the label "any:", and an empty role adds a cell "empty_any" that shows "<no any>".
    editorCell.setCellId("Collection_c8hq2e_" + link.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, link.getName() + ":"));
    List<SNode> children = myNode.getChildren(link);
    if (children.isEmpty()) {
      // The cell has no text of its own, so the default text set next is what fills the empty
      // slot.
      EditorCell_Constant emptyCell = new EditorCell_Constant(getEditorContext(), myNode, null);
      emptyCell.setDefaultText("<no " + link.getName() + ">");
      emptyCell.setCellId("empty_" + link.getName());
      editorCell.addEditorCell(emptyCell);
    } else {
      // Only the first child gets a cell; if the role holds more children, the rest are not shown
      // on this line.
      editorCell.addEditorCell(getCellFactory().createEditorCell(children.get(0), false));
    }
    return editorCell;
  }

  /**
   * A child list: its name, then each child in its own editor, one per line and indented.
   */
  private EditorCell createRefNodeList(SContainmentLink link) {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_" + link.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, link.getName() + ":"));
    EditorCell_Collection listCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    // An empty list adds nothing to listCell, so only the label is shown, with no placeholder.
    for (SNode child : myNode.getChildren(link)) {
      listCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    editorCell.addEditorCell(listCell);
    return editorCell;
  }

  /**
   * Holds the containment links of the ChildrenAnnotation concept, looked up once when the class
   * loads. The names passed here are the ones used for labels and cell ids.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink any$5FBB = MetaAdapterFactory.getContainmentLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636373L, 7879919636607636401L, "any");
    /*package*/ static final SContainmentLink concept$5FBD = MetaAdapterFactory.getContainmentLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636373L, 7879919636607636403L, "concept");
    /*package*/ static final SContainmentLink iface$5FBG = MetaAdapterFactory.getContainmentLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636373L, 7879919636607636406L, "iface");
    /*package*/ static final SContainmentLink annotation$5FBK = MetaAdapterFactory.getContainmentLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636373L, 7879919636607636410L, "annotation");
  }
}
