/*
 * Builds the editor cell tree for a Container node, starting from createCell. A vertical root
 * stacks a horizontal header, made of the alias constant and the editable name, over an indented
 * body. The body's rows come from createRefCell for each single reference and createRefNodeList
 * for each child list, in the order they are added. Every method reads the same myNode and editor
 * context, so all cells belong to the Container being edited. PROPS and LINKS hold metamodel
 * handles resolved once per class load.
 */
package io.cyvania.mps.converter.TestRefs.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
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
 * The alias and the name, then below them the two single references (cells from
 * SingleRef1CellProvider and SingleRef2CellProvider) and the two child lists.
 */
class Container_EditorBuilder_a extends AbstractEditorBuilder {
  /**
   * The node being edited; every cell built in this builder is bound to it.
   */
  @NotNull
  private SNode myNode;

  public Container_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_b2oxq9_a");
    // setBig marks this root as the cell that stands for the whole node, and setCellContext hands
    // it this builder's context before the two halves are added.
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(createCollection_2());
    return editorCell;
  }

  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_b2oxq9_a0");
    // The fixed text matches the alias StructureAspectDescriptor gives Container.
    EditorCell_Constant aliasCell = new EditorCell_Constant(getEditorContext(), myNode, "Container");
    aliasCell.setCellId("Constant_b2oxq9_a0a");
    editorCell.addEditorCell(aliasCell);
    // The name is edited in place through SPropertyAccessor, and "<no name>" shows while the
    // property has no value.
    EditorCell_Property nameCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, PROPS.name$MnvL), myNode);
    nameCell.setDefaultText("<no name>");
    nameCell.setCellId("property_name");
    editorCell.addEditorCell(nameCell);
    return editorCell;
  }

  private EditorCell createCollection_2() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_b2oxq9_b0");
    // Each link goes both to the provider, which resolves the target, and to createRefCell, which
    // builds the label and ids from its name; the two must be the same link or the row is labelled
    // with the wrong reference.
    editorCell.addEditorCell(createRefCell(new SingleRef1CellProvider(this, myNode, LINKS.singleRef1$C_D9, getEditorContext()), LINKS.singleRef1$C_D9));
    editorCell.addEditorCell(createRefCell(new SingleRef2CellProvider(this, myNode, LINKS.singleRef2$AYt8, getEditorContext()), LINKS.singleRef2$AYt8));
    // myChildren holds AChild nodes and multiRefs holds AChildReference nodes, yet both go through
    // the same list layout.
    editorCell.addEditorCell(createRefNodeList(LINKS.myChildren$C_D2));
    editorCell.addEditorCell(createRefNodeList(LINKS.multiRefs$C_D4));
    return editorCell;
  }

  /**
   * A reference: its name and the target on the same line.
   */
  private EditorCell createRefCell(SReferenceCellProvider provider, SReferenceLink link) {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    // Ids are built from the link name, so singleRef1 gives Collection_b2oxq9_singleRef1 here and
    // refCell_singleRef1 below; two links sharing a name would share ids.
    editorCell.setCellId("Collection_b2oxq9_" + link.getName());
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, link.getName() + ":"));
    // Set before createCell so the cell built by the provider uses it; with singleRef2 unset, that
    // row reads singleRef2: <no singleRef2>.
    provider.setNoTargetText("<no " + link.getName() + ">");
    EditorCell refCell = provider.createCell();
    refCell.setCellId("refCell_" + link.getName());
    editorCell.addEditorCell(refCell);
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
    // Children come in their stored order; an empty list still shows its label, over an empty
    // indented block.
    for (SNode child : myNode.getChildren(link)) {
      // The cell factory chooses each child's editor by the child's concept, so the child's layout
      // is not decided here.
      listCell.addEditorCell(getCellFactory().createEditorCell(child, false));
    }
    editorCell.addEditorCell(listCell);
    return editorCell;
  }

  /**
   * The target of singleRef1 or singleRef2, shown by its presentation: a NumberedChild by its
   * number, a NamedChild by its name.
   */
  /*package*/ static class Inline_Builder1 extends AbstractEditorBuilder {
    @NotNull
    private SNode myNode;

    /*package*/ Inline_Builder1(@NotNull EditorContext context, SNode referencingNode, @NotNull SNode node) {
      super(context);
      myNode = node;
    }

    /*package*/ EditorCell createCell() {
      return createReadOnlyModelAccessor_0();
    }

    @NotNull
    public SNode getNode() {
      return myNode;
    }

    private EditorCell createReadOnlyModelAccessor_0() {
      // The lambda only supplies text, so the cell shows the presentation but cannot write it
      // back; going through BaseConcept's behavior lets it serve a node of any concept.
      EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(myNode), myNode);
      editorCell.setCellId("ReadOnlyModelAccessor_b2oxq9_a0b0");
      return editorCell;
    }
  }

  /**
   * The id pair matches the language StructureAspectDescriptor reports as jetbrains.mps.lang.core,
   * so name is the core property and not one of TestRefs.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  /*package*/ static final class LINKS {
    /*package*/ static final SReferenceLink singleRef1$C_D9 = MetaAdapterFactory.getReferenceLink(-6246383122172392728L, -8552641214997604702L, 6805868710578699820L, 6805868710578719339L, "singleRef1");
    /*package*/ static final SReferenceLink singleRef2$AYt8 = MetaAdapterFactory.getReferenceLink(-6246383122172392728L, -8552641214997604702L, 6805868710578699820L, 6805868710578809307L, "singleRef2");
    /*package*/ static final SContainmentLink myChildren$C_D2 = MetaAdapterFactory.getContainmentLink(-6246383122172392728L, -8552641214997604702L, 6805868710578699820L, 6805868710578719334L, "myChildren");
    /*package*/ static final SContainmentLink multiRefs$C_D4 = MetaAdapterFactory.getContainmentLink(-6246383122172392728L, -8552641214997604702L, 6805868710578699820L, 6805868710578719336L, "multiRefs");
  }
}
