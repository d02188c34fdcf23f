/*
 * Builds the editor cell tree for one Test3Properties node. createCell returns a vertical
 * collection that holds a title constant and an indented collection of twelve rows. Each row comes
 * from createPropertyLine as a horizontal pair: a label constant and an editable property cell
 * bound to the node through an SPropertyAccessor. The node is fixed by the constructor, and every
 * cell method reads it from myNode. PROPS supplies the property handles, which are resolved once
 * when that nested class is first used.
 */
package io.cyvania.mps.converter.TestLang3.editor;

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
 * The concept's name, then one line per property, in the order the structure declares them.
 */
class Test3Properties_EditorBuilder_a extends AbstractEditorBuilder {
  /**
   * Assigned only in the constructor, so every cell this builder creates belongs to the same node.
   */
  @NotNull
  private SNode myNode;

  public Test3Properties_EditorBuilder_a(@NotNull EditorContext context, @NotNull SNode node) {
    // The context given here is what getEditorContext returns to each cell factory below.
    super(context);
    myNode = node;
  }

  @NotNull
  public SNode getNode() {
    return myNode;
  }

  /**
   * Each call builds a new cell tree. No cell is reused between calls.
   */
  EditorCell createCell() {
    return createCollection_0();
  }

  private EditorCell createCollection_0() {
    // setBig marks this outer collection as the cell standing for the whole node. The title and
    // the property block are then added in that order, so the title sits on top.
    EditorCell_Collection editorCell = EditorCell_Collection.createVertical(getEditorContext(), myNode);
    editorCell.setCellId("Collection_t3pr0v_a");
    editorCell.setBig(true);
    setCellContext(editorCell);
    editorCell.addEditorCell(createConstant_0());
    editorCell.addEditorCell(createCollection_1());
    return editorCell;
  }

  private EditorCell createConstant_0() {
    EditorCell_Constant editorCell = new EditorCell_Constant(getEditorContext(), myNode, "Test3Properties");
    editorCell.setCellId("Constant_t3pr0v_a0");
    // The constant already shows the fixed text "Test3Properties", so it needs no default text.
    editorCell.setDefaultText("");
    return editorCell;
  }

  private EditorCell createCollection_1() {
    // The order of these calls is the on-screen row order. The role string becomes the label and
    // the cell ids. For example, "stringOptional" gives the row id
    // "Collection_t3pr0v_stringOptional" and the property cell id "property_stringOptional".
    EditorCell_Collection editorCell = EditorCell_Collection.createIndent(getEditorContext(), myNode);
    editorCell.setCellId("Collection_t3pr0v_b0");
    editorCell.addEditorCell(createPropertyLine(PROPS.stringUndefined, "stringUndefined"));
    editorCell.addEditorCell(createPropertyLine(PROPS.stringOptional, "stringOptional"));
    editorCell.addEditorCell(createPropertyLine(PROPS.stringRequired, "stringRequired"));
    editorCell.addEditorCell(createPropertyLine(PROPS.integerUndefined, "integerUndefined"));
    editorCell.addEditorCell(createPropertyLine(PROPS.integerOptional, "integerOptional"));
    editorCell.addEditorCell(createPropertyLine(PROPS.integerRequired, "integerRequired"));
    editorCell.addEditorCell(createPropertyLine(PROPS.booleanUndefined, "booleanUndefined"));
    editorCell.addEditorCell(createPropertyLine(PROPS.booleanOptional, "booleanOptional"));
    editorCell.addEditorCell(createPropertyLine(PROPS.booleanRequired, "booleanRequired"));
    editorCell.addEditorCell(createPropertyLine(PROPS.jsonUndefined, "jsonUndefined"));
    editorCell.addEditorCell(createPropertyLine(PROPS.jsonOptional, "jsonOptional"));
    editorCell.addEditorCell(createPropertyLine(PROPS.jsonRequired, "jsonRequired"));
    return editorCell;
  }

  /**
   * The role string only labels and names the cells, while the property decides what is read and
   * written. A role that does not match the property would show a wrong label but edit the right
   * value. For example, role "jsonRequired" gives the label "jsonRequired:" and shows "<no
   * jsonRequired>" while the value is unset.
   */
  private EditorCell createPropertyLine(SProperty property, String role) {
    EditorCell_Collection editorCell = EditorCell_Collection.createHorizontal(getEditorContext(), myNode);
    editorCell.setCellId("Collection_t3pr0v_" + role);
    editorCell.addEditorCell(new EditorCell_Constant(getEditorContext(), myNode, role + ":"));
    // Reads and writes go through the accessor to myNode, so an edit in this cell changes that
    // node's property directly.
    EditorCell_Property propertyCell = EditorCell_Property.create(getEditorContext(), new SPropertyAccessor(myNode, property), myNode);
    propertyCell.setDefaultText("<no " + role + ">");
    propertyCell.setCellId("property_" + role);
    editorCell.addEditorCell(propertyCell);
    return editorCell;
  }

  /**
   * Static holder whose fields are set when the JVM initialises the class on first use. The third
   * long of each handle equals the Test3Properties concept id used in LanguageConceptSwitch, and
   * the fourth matches that property's id in StructureAspectDescriptor.
   */
  private static final class PROPS {
    /*package*/ static final SProperty stringUndefined = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845757L, "stringUndefined");
    /*package*/ static final SProperty stringOptional = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845759L, "stringOptional");
    /*package*/ static final SProperty stringRequired = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845764L, "stringRequired");
    /*package*/ static final SProperty integerUndefined = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845810L, "integerUndefined");
    /*package*/ static final SProperty integerOptional = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845808L, "integerOptional");
    /*package*/ static final SProperty integerRequired = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845806L, "integerRequired");
    /*package*/ static final SProperty booleanUndefined = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845790L, "booleanUndefined");
    /*package*/ static final SProperty booleanOptional = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845788L, "booleanOptional");
    /*package*/ static final SProperty booleanRequired = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845786L, "booleanRequired");
    /*package*/ static final SProperty jsonUndefined = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845775L, "jsonUndefined");
    /*package*/ static final SProperty jsonOptional = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845773L, "jsonOptional");
    /*package*/ static final SProperty jsonRequired = MetaAdapterFactory.getProperty(690335673155669713L, -4702743004172194567L, 7272917167317845756L, 7272917167317845771L, "jsonRequired");
  }
}
