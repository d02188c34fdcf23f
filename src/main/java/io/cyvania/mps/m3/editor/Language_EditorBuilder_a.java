/*
 * Lays out a Language node as a block: a header line with the concept alias, the name and an
 * opening brace, then a body, then a closing brace. createCell starts at createCollection_5. Each
 * createX method builds one cell and adds the cells of the methods it calls, so the call tree is
 * the layout tree. The body holds a version line and two vertical sections, dependsOn and
 * entities, each a label over the list of its child editors. Every cell made here belongs to
 * myNode; only the child editors belong to the children.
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
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Main editor of Language.
 */
class Language_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Language_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  /**
   * Returns the root of the tree; nothing is cached, so each call builds a new tree.
   */
  EditorCell createCell() {
    return createCollection_5();
  }

  /**
   * The alias of the node's own concept, so a sub-concept shown with this editor shows its alias.
   */
  private EditorCell createConceptAlias_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> myNode.getConcept().getConceptAlias(), myNode);
    editorCell.setCellId("ConceptAlias_aaf469_0");
    return editorCell;
  }

  private EditorCell createProperty_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    editorCell.setCellId("property_name");
    // An unset name shows this placeholder instead of an empty cell; version below works the same
    // way.
    editorCell.setDefaultText("<no name>");
    return editorCell;
  }

  private EditorCell createConstant_0() {
    // Passing myNode makes the brace part of the language node; the empty default text never
    // shows, since the text is fixed.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "{");
    editorCell.setCellId("Constant_aaf469_0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_aaf469_0");
    editorCell.addEditorCell(createConceptAlias_0());
    editorCell.addEditorCell(createProperty_0());
    editorCell.addEditorCell(createConstant_0());
    return editorCell;
  }

  private EditorCell createProperty_1() {
    // The ids of version match the ones LionCoreConstants calls M3, while name's match the ones it
    // calls BUILTINS, so the two properties come from different languages.
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.version$2af7), myNode);
    editorCell.setCellId("property_version");
    editorCell.setDefaultText("<no version>");
    return editorCell;
  }

  private EditorCell createConstant_1() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "version:");
    editorCell.setCellId("Constant_aaf469_1");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * Label before value, so the line reads version: followed by the value or <no version>.
   */
  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_aaf469_1");
    editorCell.addEditorCell(createConstant_1());
    editorCell.addEditorCell(createProperty_1());
    return editorCell;
  }

  private EditorCell createConstant_2() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "dependsOn:");
    editorCell.setCellId("Constant_aaf469_2");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * One child under the other, each in its own editor.
   */
  private EditorCell createRefNodeList_0() {
    // With no children this collection holds no cells, and only the label above it shows.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_dependsOn");
    // Children come in the order getChildren gives. The cell factory picks each child's editor
    // from its own concept, and false asks for the main editor rather than the inspector.
    for (SNode child : myNode.getChildren(LINKS.dependsOn$fdc5)) {
      editorCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    return editorCell;
  }

  private EditorCell createCollection_2() {
    // Vertical, so the label sits on its own line above the list.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_aaf469_2");
    editorCell.addEditorCell(createConstant_2());
    editorCell.addEditorCell(createRefNodeList_0());
    return editorCell;
  }

  private EditorCell createConstant_3() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "entities:");
    editorCell.setCellId("Constant_aaf469_3");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * One child under the other, each in its own editor.
   */
  private EditorCell createRefNodeList_1() {
    // Same shape as createRefNodeList_0, over the entities link, with its own cell id so the two
    // lists are told apart.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_entities");
    for (SNode child : myNode.getChildren(LINKS.entities$0721)) {
      editorCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    return editorCell;
  }

  private EditorCell createCollection_3() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_aaf469_3");
    editorCell.addEditorCell(createConstant_3());
    editorCell.addEditorCell(createRefNodeList_1());
    return editorCell;
  }

  /**
   * The body's three sections, in fixed order: version line, dependsOn, entities.
   */
  private EditorCell createCollection_4() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_aaf469_4");
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(createCollection_2());
    editorCell.addEditorCell(createCollection_3());
    return editorCell;
  }

  private EditorCell createConstant_4() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "}");
    editorCell.setCellId("Constant_aaf469_4");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * The language: its name and version, the languages it depends on, then its entities.
   */
  private EditorCell createCollection_5() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_aaf469_5");
    // Marks this outer block as the cell for the whole node, and setCellContext gives it this
    // builder's context.
    editorCell.setBig(true);
    setCellContext(editorCell);
    // Add order is screen order, top to bottom: header, body, closing brace.
    editorCell.addEditorCell(createCollection_0());
    editorCell.addEditorCell(createCollection_4());
    editorCell.addEditorCell(createConstant_4());
    return editorCell;
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
    /*package*/ static final SProperty version$2af7 = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2526956841135898600L, "version");
  }

  /**
   * The containment links whose children fill the two lists, looked up once when this class is
   * first used.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink dependsOn$fdc5 = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2656571587264871163L, "dependsOn");
    /*package*/ static final SContainmentLink entities$0721 = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2656571587264870511L, "entities");
  }
}
