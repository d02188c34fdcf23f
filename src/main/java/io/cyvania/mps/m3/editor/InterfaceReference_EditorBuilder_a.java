/*
 * Builds the main editor cell of an interface reference as a single reference cell. A reference
 * cell provider looks at the node's interface link. With a target, the cell shows the target's
 * name; without one, it shows placeholder text. createCell returns that cell with nothing around
 * it.
 */
package io.cyvania.mps.m3.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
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
 * Main editor of InterfaceReference: the name of the interface it points to.
 */
class InterfaceReference_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public InterfaceReference_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  EditorCell createCell() {
    return createRefCell_0();
  }

  /**
   * The target is shown by its name; the cell edits the node that holds the reference.
   */
  private EditorCell createRefCell_0() {
    SReferenceCellProvider provider = new SReferenceCellProvider(myNode, LINKS.interface$8eb5, getEditorContext()) {
      protected EditorCell createReferenceCell(SNode target) {
        // The name is read from the target interface, so renaming the interface changes what each
        // reference to it shows.
        EditorCell editorCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(target, PROPS.name$MnvL), target);
        // Reassigning the semantic node after the cell is built points selection and actions at
        // the referencing node, not at the target the accessor reads.
        setSemanticNodeToCells(editorCell, getNode());
        installDeleteActions_notnull(editorCell);
        return editorCell;
      }
    };
    // Shown when the interface link has no target.
    provider.setNoTargetText("<no interface>");
    EditorCell editorCell = provider.createCell();
    editorCell.setCellId("ReferencePresentation_3008a9_0");
    return editorCell;
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink interface$8eb5 = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264865491L, 2656571587264865492L, "interface");
  }
}
