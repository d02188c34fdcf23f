/*
 * Builds the main editor for an Annotation node as a tree of nested cell collections. createCell
 * returns the root, which stacks a header row (concept alias, name and opening brace), an indented
 * block of four sections and a closing brace. Each section pairs a label with either a reference
 * cell (annotates, extends) or a vertical list of child editors (implements, features). Each
 * create method builds new cells from myNode when it is called, so a rebuild reflects the node's
 * current state.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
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
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Main editor of Annotation.
 */
class Annotation_EditorBuilder_a extends AbstractEditorBuilder {
  /**
   * The Annotation node that every cell is built for; set by the constructor and returned by
   * getNode.
   */
  @NotNull
  private SNode myNode;

  public Annotation_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  /**
   * Entry point: building the root cell builds the whole tree beneath it.
   */
  EditorCell createCell() {
    return createCollection_6();
  }

  /**
   * The alias of the node's own concept, so a sub-concept shown with this editor shows its alias.
   */
  private EditorCell createConceptAlias_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> myNode.getConcept().getConceptAlias(), myNode);
    editorCell.setCellId("ConceptAlias_918da3_0");
    return editorCell;
  }

  private EditorCell createProperty_0() {
    // Reads and writes the name property through an accessor, so typing in this cell changes the
    // node.
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    editorCell.setCellId("property_name");
    // Shown in place of an empty name.
    editorCell.setDefaultText("<no name>");
    return editorCell;
  }

  private EditorCell createConstant_0() {
    // Ends the header row; the matching closing brace is a separate cell placed after the body.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "{");
    editorCell.setCellId("Constant_918da3_0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * Header row, from left to right: alias, name, opening brace.
   */
  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_0");
    editorCell.addEditorCell(createConceptAlias_0());
    editorCell.addEditorCell(createProperty_0());
    editorCell.addEditorCell(createConstant_0());
    return editorCell;
  }

  /**
   * The target is shown by its name; the cell edits the node that holds the reference.
   */
  private EditorCell createRefCell_0() {
    // Anonymous subclass that replaces the default reference presentation with an editable cell
    // showing the target's name.
    SReferenceCellProvider provider = new SReferenceCellProvider(myNode, LINKS.annotates$2d5b, getEditorContext()) {
      protected EditorCell createReferenceCell(SNode target) {
        EditorCell editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(target, PROPS.name$MnvL), target);
        setSemanticNodeToCells(editorCell, getNode());
        // Delete actions for a reference that may be empty, which fits the placeholder text set
        // below.
        installDeleteActions_nullable_reference(editorCell);
        return editorCell;
      }
    };
    // Shown when annotates has no target.
    provider.setNoTargetText("<no annotates>");
    EditorCell editorCell = provider.createCell();
    // The id is set after the provider returns its cell, so it applies whether that cell shows a
    // target or the placeholder.
    editorCell.setCellId("ReferencePresentation_918da3_0");
    return editorCell;
  }

  private EditorCell createConstant_1() {
    // Plain label; constants carry no node data.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "annotates:");
    editorCell.setCellId("Constant_918da3_1");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * Label and reference share one line.
   */
  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_1");
    editorCell.addEditorCell(createConstant_1());
    editorCell.addEditorCell(createRefCell_0());
    return editorCell;
  }

  /**
   * The target is shown by its name; the cell edits the node that holds the reference.
   */
  private EditorCell createRefCell_1() {
    // Same presentation as annotates, applied to the extends reference.
    SReferenceCellProvider provider = new SReferenceCellProvider(myNode, LINKS.extends$ae63, getEditorContext()) {
      protected EditorCell createReferenceCell(SNode target) {
        EditorCell editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(target, PROPS.name$MnvL), target);
        setSemanticNodeToCells(editorCell, getNode());
        installDeleteActions_nullable_reference(editorCell);
        return editorCell;
      }
    };
    // Placeholder shown while extends has no target.
    provider.setNoTargetText("<no extends>");
    EditorCell editorCell = provider.createCell();
    editorCell.setCellId("ReferencePresentation_918da3_1");
    return editorCell;
  }

  private EditorCell createConstant_2() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "extends:");
    editorCell.setCellId("Constant_918da3_2");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_2() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_2");
    editorCell.addEditorCell(createConstant_2());
    editorCell.addEditorCell(createRefCell_1());
    return editorCell;
  }

  private EditorCell createConstant_3() {
    // Label of the implements section, placed on its own line by the vertical collection around
    // it.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "implements:");
    editorCell.setCellId("Constant_918da3_3");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * One child under the other, each in its own editor.
   */
  private EditorCell createRefNodeList_0() {
    // Indented collection with one cell per implements child. With no children it stays empty, and
    // nothing here adds a placeholder for inserting one.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_implements");
    // Children are shown in their stored order.
    for (SNode child : myNode.getChildren(LINKS.implements$3737)) {
      // false asks the factory for each child's main editor, not its inspector.
      editorCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    return editorCell;
  }

  /**
   * Vertical layout puts the label above the list of children.
   */
  private EditorCell createCollection_3() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_3");
    editorCell.addEditorCell(createConstant_3());
    editorCell.addEditorCell(createRefNodeList_0());
    return editorCell;
  }

  private EditorCell createConstant_4() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "features:");
    editorCell.setCellId("Constant_918da3_4");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * One child under the other, each in its own editor.
   */
  private EditorCell createRefNodeList_1() {
    // Same layout as the implements list, built for features children.
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("refNodeList_features");
    for (SNode child : myNode.getChildren(LINKS.features$9f03)) {
      editorCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    return editorCell;
  }

  /**
   * Label above the features list, as in the implements section.
   */
  private EditorCell createCollection_4() {
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_4");
    editorCell.addEditorCell(createConstant_4());
    editorCell.addEditorCell(createRefNodeList_1());
    return editorCell;
  }

  /**
   * The indented body holds annotates, extends, implements and features, in that order.
   */
  private EditorCell createCollection_5() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_5");
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(createCollection_2());
    editorCell.addEditorCell(createCollection_3());
    editorCell.addEditorCell(createCollection_4());
    return editorCell;
  }

  private EditorCell createConstant_5() {
    // Closes the brace opened in the header row.
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "}");
    editorCell.setCellId("Constant_918da3_5");
    editorCell.setDefaultText("");
    return editorCell;
  }

  /**
   * The annotation: what it annotates, extends and implements, then its features.
   */
  private EditorCell createCollection_6() {
    // Root of the tree: header, body and closing brace stacked vertically.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_918da3_6");
    // Marks this as the node's outermost cell; setCellContext is applied to this cell only, once
    // for the whole tree.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createCollection_0());
    editorCell.addEditorCell(createCollection_5());
    // The closing brace sits below the indented body, so it lines up under the header rather than
    // inside the block.
    editorCell.addEditorCell(createConstant_5());
    return editorCell;
  }

  /**
   * name comes from a concept of another language and is looked up with that language's ids.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  /**
   * annotates, extends and implements are declared on Annotation. features uses the same ids as
   * the features link read by the Interface behavior, so both read one link declared on a shared
   * concept.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink annotates$2d5b = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736907L, "annotates");
    /*package*/ static final SReferenceLink extends$ae63 = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736909L, "extends");
    /*package*/ static final SContainmentLink implements$3737 = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736912L, "implements");
    /*package*/ static final SContainmentLink features$9f03 = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264860434L, 2656571587264861371L, "features");
  }
}
