/*
 * Checks the text that fixture-language editors render for small models. Each test passes node XML
 * to render, which wraps it in a model element, reads it, adds it to the shared repository and
 * renders every root in order. removeModel takes the model out again after each test. The expected
 * strings show the layout: two spaces of indent per level, "<no role>" for an unset single value,
 * and annotations as "@" lines above their node.
 */
package io.cyvania.mps.converter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.nodeEditor.EditorRenderer;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.smodel.SRepositoryImpl;

import org.junit.After;
import org.junit.Test;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/** Each fixture language's editor, rendered from a model file as the start's editor command does. */
public class FixtureEditorsTest {
  /**
   * Prefix of the fixture concept names; a test appends the language and concept, as in C +
   * "TestAbstract.structure.AbstractPartition".
   */
  private static final String C = "io.cyvania.mps.converter.";
  /**
   * Set by render and read by removeModel, so each test calls render once; a second call would
   * leave the first model in the repository.
   */
  private SModel myModel;

  @After
  public void removeModel() {
    // Runs after a failed assertion too, so the next test starts without this model.
    SRepositoryImpl.getInstance().removeModel(myModel);
  }

  /** the editors of the model's roots, one after the other */
  private String render(String nodes) {
    // Every test reads a model under this same ref, which is why the model has to be removed
    // between tests.
    String text = "<model ref=\"r:0e6b2c4d-1f3a-4b5c-8d7e-9f0a1b2c3d4e(fixture.editors)\">" + nodes + "</model>";
    myModel = ModelFiles.read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    SRepositoryImpl.getInstance().addModel(myModel);
    List<String> editors = new ArrayList<>();
    for (SNode root : myModel.getRootNodes()) {
      // One string per root, in the order the model returns its roots.
      editors.add(EditorRenderer.render(root, false));
    }
    // Joining with single newlines means a lone root yields its editor text unchanged, and the
    // expectations use String.join("\n", ...) to match.
    return String.join("\n", editors);
  }

  @Test
  public void abstractConceptsShowTheirName() {
    // An abstract concept renders as its bare name, with no property cells.
    assertEquals("AbstractPartition", render("<node concept='" + C + "TestAbstract.structure.AbstractPartition' id='1'/>"));
  }

  @Test
  public void annotationsShowAboveTheirNodeThroughTheContributedComponent() {
    String a = C + "TestAnnotation.structure.";
    // The five smodelAttribute children show above MyConcept in the order they are stored. The
    // required ref to node 2 shows IfaceAnnotation, and the multiRequired child's ref to node 5
    // shows INamedAnnotation one level deeper. An unset single role shows "<no role>", while an
    // empty multiple role shows only its label.
    assertEquals(String.join("\n",
        "@IfaceAnnotation",
        "@INamedAnnotation",
        "@ReferencesAnnotation",
        "  optional: <no optional>",
        "  required: IfaceAnnotation",
        "  multiOptional:",
        "  multiRequired:",
        "    INamedAnnotation",
        "@PropertiesAnnotation",
        "  str: hello",
        "  int: <no int>",
        "  bool: true",
        "  json: <no json>",
        "@ChildrenAnnotation",
        "  any: <no any>",
        "  concept: MyConcept",
        "  iface:",
        "  annotation:",
        "    @DefaultAttributesAnnotation",
        "MyConcept"),
        render("<node concept='" + a + "MyConcept' id='1'>"
            + "<node role='smodelAttribute' concept='" + a + "IfaceAnnotation' id='2'/>"
            + "<node role='smodelAttribute' concept='" + a + "INamedAnnotation' id='5'/>"
            + "<node role='smodelAttribute' concept='" + a + "ReferencesAnnotation' id='3'><ref role='required' node='2'/>"
            + "<node role='multiRequired' concept='" + a + "INamedAnnotationReference' id='4'><ref role='iNamedAnnotation' node='5'/></node></node>"
            + "<node role='smodelAttribute' concept='" + a + "PropertiesAnnotation' id='6'>"
            + "<property name='str' value='hello'/><property name='bool' value='true'/></node>"
            + "<node role='smodelAttribute' concept='" + a + "ChildrenAnnotation' id='7'>"
            + "<node role='concept' concept='" + a + "MyConcept' id='8'/>"
            + "<node role='annotation' concept='" + a + "DefaultAttributesAnnotation' id='9'/></node></node>"));
  }

  @Test
  public void computedPropertiesShowWhatTheirGettersGive() {
    // Stored values show only for the uncomputed properties and computedStringOptional ("kept").
    // The stored computedIntOptional 1 renders as 42, and the stored computedBooleanUndefined true
    // renders as false, so those getters ignore what is stored. An unset computedStringRequired
    // shows its own name.
    assertEquals(String.join("\n",
        "ComputedProp {",
        "  unconputedOptional: stored",
        "  unconputedRequired: <no unconputedRequired>",
        "  unconputedUndefined: <no unconputedUndefined>",
        "  computedStringOptional: kept",
        "  computedStringRequired: computedStringRequired",
        "  computedStringUndefined: computedStringUndefined",
        "  computedIntOptional: 42",
        "  computedIntRequired: 23",
        "  computedIntUndefined: 37",
        "  computedBooleanOptional: true",
        "  computedBooleanRequired: true",
        "  computedBooleanUndefined: false",
        "  name: computedName",
        "}"),
        render("<node concept='" + C + "TestComputedProperty.structure.ComputedProp' id='1'>"
            + "<property name='unconputedOptional' value='stored'/><property name='computedStringOptional' value='kept'/>"
            + "<property name='computedIntOptional' value='1'/><property name='computedBooleanUndefined' value='true'/></node>"));
  }

  @Test
  public void test3PropertiesShowsEveryProperty() {
    // Only three of the twelve properties are stored. The other nine show "<no name>" whether they
    // are undefined, optional or required, so no default appears for a required property.
    assertEquals(String.join("\n",
        "Test3Properties",
        "  stringUndefined: <no stringUndefined>",
        "  stringOptional: <no stringOptional>",
        "  stringRequired: text",
        "  integerUndefined: <no integerUndefined>",
        "  integerOptional: 7",
        "  integerRequired: <no integerRequired>",
        "  booleanUndefined: true",
        "  booleanOptional: <no booleanOptional>",
        "  booleanRequired: <no booleanRequired>",
        "  jsonUndefined: <no jsonUndefined>",
        "  jsonOptional: <no jsonOptional>",
        "  jsonRequired: <no jsonRequired>"),
        render("<node concept='" + C + "TestLang3.structure.Test3Properties' id='1'><property name='stringRequired' value='text'/>"
            + "<property name='integerOptional' value='7'/><property name='booleanUndefined' value='true'/></node>"));
  }

  @Test
  public void referenceCellsShowTheTargetByItsBehaviorPresentation() {
    String r = C + "TestRefs.structure.";
    // A reference cell shows its target as the target presents itself. singleRef1 points at node
    // 3, a NumberedChild, and shows 42; singleRef2 points at node 2 and shows alpha. The multiRefs
    // child also refers to node 3 and renders as "-> 42".
    assertEquals(String.join("\n",
        "Container box",
        "  singleRef1: 42",
        "  singleRef2: alpha",
        "  myChildren:",
        "    NamedChild alpha",
        "    NumberedChild number: 42",
        "  multiRefs:",
        "    -> 42"),
        render("<node concept='" + r + "Container' id='1'><property name='name' value='box'/>"
            + "<ref role='singleRef1' node='3'/><ref role='singleRef2' node='2'/>"
            + "<node role='myChildren' concept='" + r + "NamedChild' id='2'><property name='name' value='alpha'/></node>"
            + "<node role='myChildren' concept='" + r + "NumberedChild' id='3'><property name='number' value='42'/></node>"
            + "<node role='multiRefs' concept='" + r + "AChildReference' id='4'><ref role='aChild' node='3'/></node></node>"));
  }

  @Test
  public void specificAnnotationsShowTheirValueAboveTheirNode() {
    String s = "io.cyvania.mps.specific.structure.";
    // Each annotation is a single "@" line holding its property value. The lines sit above the
    // node's own one-line editor, in the order the attributes are stored.
    assertEquals(String.join("\n",
        "@short description what it is",
        "@virtual package util",
        "NumberedChild number: 1"),
        render("<node concept='" + C + "TestRefs.structure.NumberedChild' id='1'><property name='number' value='1'/>"
            + "<node role='smodelAttribute' concept='" + s + "ShortDescription' id='2'><property name='description' value='what it is'/></node>"
            + "<node role='smodelAttribute' concept='" + s + "VirtualPackage' id='3'><property name='name' value='util'/></node></node>"));
  }
}
