/*
 * Builds the editor for a PropertiesAnnotation node as a vertical stack of three parts. First
 * comes the fixed alias, then an indented block with one editable line for each of its four
 * properties, and last the annotated node. createCollection_1 calls createPropertyLine once per
 * property, passing the SProperty from PROPS together with a role string that supplies the line's
 * label and cell ids. Each property cell reads and writes its value on myNode through an
 * SPropertyAccessor.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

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
 * The alias, one line per property below it, then the node the annotation is attached to.
 */
class PropertiesAnnotation_EditorBuilder_a extends AbstractEditorBuilder {
  @NotNull
  private SNode myNode;

  public PropertiesAnnotation_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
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
    // This outer cell is the top cell of the node's editor, so it is the one marked big and given
    // the cell context. Adding the attributed node last keeps the annotated node below the
    // property lines.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_p3wq8d_a");
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createCollection_1());
    editorCell.addEditorCell(getCellFactory().createAttributedNodeCell(myNode));
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "@PropertiesAnnotation");
    editorCell.setCellId("Constant_p3wq8d_a0");
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_1() {
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_p3wq8d_b0");
    // The role strings here match the property names, and the order of these calls sets the order
    // of the lines.
    editorCell.addEditorCell(createPropertyLine(PROPS.str$7tSZ, "str"));
    editorCell.addEditorCell(createPropertyLine(PROPS.int$7tT1, "int"));
    editorCell.addEditorCell(createPropertyLine(PROPS.bool$7tT4, "bool"));
    editorCell.addEditorCell(createPropertyLine(PROPS.json$7tT8, "json"));
    return editorCell;
  }

  /**
   * The role is passed separately from the property and is used only for text. For "json" the line
   * id is "Collection_p3wq8d_json" with the label "json:", and the value cell is "property_json",
   * which shows "<no json>" when the value is empty.
   */
  private EditorCell createPropertyLine(SProperty property, String role) {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_p3wq8d_" + role);
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, role + ":"));
    EditorCell_Property propertyCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, property), myNode);
    propertyCell.setDefaultText("<no " + role + ">");
    propertyCell.setCellId("property_" + role);
    editorCell.addEditorCell(propertyCell);
    return editorCell;
  }

  /**
   * Holds the four properties of the PropertiesAnnotation concept, resolved once when the class
   * loads.
   */
  private static final class PROPS {
    /*package*/ static final SProperty str$7tSZ = MetaAdapterFactory.getProperty(-5776191280178837039L, -6088081870426184773L, 7879919636607558989L, 7879919636607559017L, "str");
    /*package*/ static final SProperty int$7tT1 = MetaAdapterFactory.getProperty(-5776191280178837039L, -6088081870426184773L, 7879919636607558989L, 7879919636607559019L, "int");
    /*package*/ static final SProperty bool$7tT4 = MetaAdapterFactory.getProperty(-5776191280178837039L, -6088081870426184773L, 7879919636607558989L, 7879919636607559022L, "bool");
    /*package*/ static final SProperty json$7tT8 = MetaAdapterFactory.getProperty(-5776191280178837039L, -6088081870426184773L, 7879919636607558989L, 7879919636607559026L, "json");
  }
}
