/*
 * Builds the main editor of an enumeration as a block. It has a header row with the concept alias,
 * the name and an opening brace, then an indented part with the label literals: above the literal
 * children, then a closing brace. createCell returns the outer vertical collection, which calls
 * the other helpers top-down. Each helper creates fresh cells for the node the builder was made
 * with.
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
 * Main editor of Enumeration.
 */
class Enumeration_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Enumeration_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  EditorCell createCell() {
    // createCollection_3 is the outermost cell; the other helpers are reached only through it.
    return createCollection_3();
  }

  /**
   * The alias of the node's own concept, so a sub-concept shown with this editor shows its alias.
   */
  private EditorCell createConceptAlias_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> myNode.getConcept().getConceptAlias(), myNode);
    editorCell.setCellId("ConceptAlias_19fda1_0");
    return editorCell;
  }

  private EditorCell createProperty_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    editorCell.setCellId("property_name");
    editorCell.setDefaultText("<no name>");
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "{");
    editorCell.setCellId("Constant_19fda1_0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_19fda1_0");
    editorCell.addEditorCell(createConceptAlias_0());
    editorCell.addEditorCell(createProperty_0());
    // The brace closes the header row, so it sits on the same line as the name.
    editorCell.addEditorCell(createConstant_0());
    return editorCell;
  }

  private EditorCell createConstant_1() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "literals:");
    editorCell.setCellId("Constant_19fda1_1");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * One child under the other, each in its own editor.
   */
  private EditorCell createRefNodeList_0() {
    // An indent collection of the children in the literals link, in model order; with no literals
    // it stays empty and only the label above it shows.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_literals");
    for (SNode child : myNode.getChildren(LINKS.literals$f62a)) {
      // Each literal is drawn by the editor of its own concept, not by this builder.
      editorCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    return editorCell;
  }

  private EditorCell createCollection_1() {
    // Vertical, so the label literals: sits on its own line above the list.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_19fda1_1");
    editorCell.addEditorCell(createConstant_1());
    editorCell.addEditorCell(createRefNodeList_0());
    return editorCell;
  }

  private EditorCell createCollection_2() {
    // Wraps the label and the list in one more indent collection, which sets them apart from the
    // braces around them.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_19fda1_2");
    editorCell.addEditorCell(createCollection_1());
    return editorCell;
  }

  private EditorCell createConstant_2() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "}");
    editorCell.setCellId("Constant_19fda1_2");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * The enumeration: its literals, one under the other.
   */
  private EditorCell createCollection_3() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_19fda1_3");
    // The outer vertical collection is the root cell; setCellContext is called only on it.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createCollection_0());
    editorCell.addEditorCell(createCollection_2());
    // The closing brace is added last, so it shows on its own line below the literals.
    editorCell.addEditorCell(createConstant_2());
    return editorCell;
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  private static final class LINKS {
    /*package*/ static final SContainmentLink literals$f62a = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264873280L, 2656571587264874244L, "literals");
  }
}
