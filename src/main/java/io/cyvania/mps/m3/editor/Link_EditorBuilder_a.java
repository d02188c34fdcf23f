/*
 * Builds a one-line editor for a Link node. The row is assembled in createCollection_0 from cells
 * made here and from three shared editor components looked up by name. Because of that, the colon
 * and the optional and multiple flags look the same wherever those components appear. The type
 * reference shows the target's name but belongs to the link node itself.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Property;
import jetbrains.mps.nodeEditor.cells.SPropertyAccessor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Main editor of Link, and so of Containment and Reference.
 */
class Link_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public Link_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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

  /**
   * The alias of the node's own concept, so a sub-concept shown with this editor shows its alias.
   */
  private EditorCell createConceptAlias_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> myNode.getConcept().getConceptAlias(), myNode);
    editorCell.setCellId("ConceptAlias_c23625_0");
    return editorCell;
  }

  private EditorCell createProperty_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    editorCell.setCellId("property_name");
    editorCell.setDefaultText("<no name>");
    return editorCell;
  }

  private EditorCell createComponent_0() {
    // Found by this fully qualified name, so renaming the component means changing this string
    // too.
    return getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.m3.editor.FeatureColon");
  }

  /**
   * The target is shown by its name; the cell edits the node that holds the reference.
   */
  private EditorCell createRefCell_0() {
    SReferenceCellProvider provider = new SReferenceCellProvider(myNode, LINKS.type$599d, getEditorContext()) {
      protected EditorCell createReferenceCell(SNode target) {
        // Reads name from the type target, so the text is the referenced type's name.
        EditorCell editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(target, PROPS.name$MnvL), target);
        // Hands the cell back to the link node, so it belongs to the link rather than to its type.
        setSemanticNodeToCells(editorCell, getNode());
        installDeleteActions_notnull(editorCell);
        return editorCell;
      }
    };
    // Shown when type has no target.
    provider.setNoTargetText("<no type>");
    EditorCell editorCell = provider.createCell();
    editorCell.setCellId("ReferencePresentation_c23625_0");
    return editorCell;
  }

  private EditorCell createComponent_1() {
    // Feature_Optional is shared with the Property editor, so both kinds of feature show the
    // optional flag the same way.
    return getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.m3.editor.Feature_Optional");
  }

  private EditorCell createComponent_2() {
    // Link_Multiple wraps Link_Multiple_ComponentBuilder_a, which adds the multiple: label and its
    // value.
    return getCellFactory().createEditorComponentCell(myNode, "io.cyvania.mps.m3.editor.Link_Multiple");
  }

  /**
   * One line: alias (Containment or Reference), name, colon, type, then the optional and multiple flags.
   */
  private EditorCell createCollection_0() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_c23625_0");
    // Marks the row as the cell for the whole node and gives it this builder's context, as the
    // Language editor does for its outer block.
    editorCell.setBig(true);
    setCellContext(editorCell);
    // Add order is screen order, left to right. A link named parts of type Part with multiple set
    // shows its alias, parts, the colon, Part, the optional flag, then multiple: true.
    editorCell.addEditorCell(createConceptAlias_0());
    editorCell.addEditorCell(createProperty_0());
    editorCell.addEditorCell(createComponent_0());
    editorCell.addEditorCell(createRefCell_0());
    editorCell.addEditorCell(createComponent_1());
    editorCell.addEditorCell(createComponent_2());
    return editorCell;
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  /**
   * The ids here differ from those of the Property editor's type link, so the two are separate
   * links that share a name.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink type$599d = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264859051L, 2656571587264867894L, "type");
  }
}
