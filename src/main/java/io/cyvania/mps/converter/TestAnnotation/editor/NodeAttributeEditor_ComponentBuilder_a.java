package io.cyvania.mps.converter.TestAnnotation.editor;

import jetbrains.mps.editor.runtime.descriptor.AbstractEditorBuilder;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Property;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

class NodeAttributeEditor_ComponentBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public NodeAttributeEditor_ComponentBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    editorCell.setCellId("Collection_n7a2tq_a");
    editorCell.addEditorCell(createReadOnlyModelAccessor_0());
    // Without this cell the node the attribute is attached to would not be shown at all.
    editorCell.addEditorCell(getCellFactory().createAttributedNodeCell(myNode));
    return editorCell;
  }

  /**
   * The component serves every NodeAttribute, so the alias is read from the node's concept; a
   * concept without an alias shows its name.
   */
  private EditorCell createReadOnlyModelAccessor_0() {
    EditorCell_Property editorCell = EditorCell_Property.create(getEditorContext(), () -> {
      String alias = myNode.getConcept().getConceptAlias();
      return "@" + (alias == null || alias.isEmpty() ? myNode.getConcept().getName() : alias);
    }, myNode);
    editorCell.setCellId("ReadOnlyModelAccessor_n7a2tq_a0");
    return editorCell;
  }
}
