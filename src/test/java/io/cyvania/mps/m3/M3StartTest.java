/*
 * Runs the host's commands over the examples/m3-shapes.xml model. The "check" command lists errors
 * by node id, "fix" applies a named quick fix to a node and returns the model text, "scope" lists
 * the candidates for a node's reference role, and "editor" renders a node or its inspector. The
 * fixed helper saves the fix output to a temporary file, so later check, scope and file reads see
 * the changed model. One test reads an inline model through ModelFiles and calls the allFeatures
 * behaviour directly, to show the order of features when extends forms a cycle.
 */
package io.cyvania.mps.m3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.cyvania.mps.m3.behavior.Classifier__BehaviorDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jetbrains.mps.host.Main;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.smodel.SNodeIdImpl;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The m3 language through the start: its quick fixes, a reference scope and its editor. */
public class M3StartTest {
  /**
   * This is a relative path, so it is resolved against the working directory the tests run in.
   */
  private static final String FILE = "examples/m3-shapes.xml";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** the model after the quick fix, saved to a file that check, fix and scope can read */
  private String fixed(String nodeId, String quickFix) throws Exception {
    // The file is named after the quick fix, so a test can call fixed at most once per quick fix;
    // newFile fails on a name that already exists in the folder.
    File file = folder.newFile(quickFix + ".xml");
    Files.writeString(file.toPath(), Main.run("fix", FILE, nodeId, quickFix));
    return file.getPath();
  }

  @Test
  public void addToDependsAddsTheLanguageOfTheTarget() throws Exception {
    // The error sits on node 11's extends link, and the same node id is what the fix below
    // targets.
    assertTrue(Main.run("check", FILE).contains("ERROR 11 [link extends]: missing dependency on language core\n"));
    String file = fixed("11", "addToDepends_QuickFix");
    // (?s) lets .* span lines; the new node's id is matched as \d+ because the fix assigns it,
    // while its language ref must point at node 1.
    assertTrue(Files.readString(new File(file).toPath()).matches("(?s).*\n    <node role=\"dependsOn\" "
        + "concept=\"io.cyvania.mps.m3.structure.LanguageReference\" id=\"\\d+\">\n      <ref role=\"language\" node=\"1\"/>\n.*"));
    // The check now runs on the fixed file, not FILE, so the missing dependency must be gone.
    assertFalse(Main.run("check", file).contains("missing dependency"));
  }

  @Test
  public void assignNewIdGivesAValidUniqueKey() throws Exception {
    String file = fixed("17", "assignNewId_QuickFix");
    String model = Files.readString(new File(file).toPath());
    // The key must directly follow Circle's name on node 17 and consist of 36 hexadecimal digits
    // and hyphens, the textual form of a UUID.
    assertTrue(model.matches("(?s).*id=\"17\">\n      <property name=\"name\" value=\"Circle\"/>\n      <property name=\"key\" value=\"[0-9a-f-]{36}\"/>.*"));
    assertFalse(Main.run("check", file).contains("duplicate key"));
  }

  @Test
  public void setDefaultAnnotatesPointsAtTheBuiltinNode() throws Exception {
    String file = fixed("21", "fix_SetDefaultAnnotates_QuickFix");
    // The builtin node id here is the one the scope test lists as Node in
    // io.cyvania.mps.m3.builtin.
    assertTrue(Files.readString(new File(file).toPath()).contains(
        "<ref role=\"annotates\" model=\"r:74e14b22-3b4a-45ce-940b-9bdca99c102f(io.cyvania.mps.m3.builtin)\" node=\"3631234780363698276\"/>"));
    assertFalse(Main.run("check", file).contains("annotates must be set"));
  }

  @Test
  public void versionMustBeSetAndAtLeastOne() throws Exception {
    assertTrue(Main.run("check", FILE).contains("ERROR 10 [property version]: version must not be empty\n"));
    // A separate model is needed because FILE only covers an empty version; this one sets it to 0.
    File file = folder.newFile("version0.xml");
    Files.writeString(file.toPath(), "<model ref=\"r:0f6b2d1e-7c54-4a8b-9e3f-5d21a6c8b408(version0)\">\n"
        + "  <node concept=\"io.cyvania.mps.m3.structure.Language\" id=\"1\">\n"
        + "    <property name=\"name\" value=\"v\"/>\n    <property name=\"key\" value=\"v\"/>\n"
        + "    <property name=\"version\" value=\"0\"/>\n  </node>\n</model>\n");
    // Full equality shows that a version of 0 yields exactly this one error for a language that
    // otherwise has a name and key.
    assertEquals("ERROR 1 [property version]: version must be >= 1\n", Main.run("check", file.getPath()));
  }

  @Test
  public void linkTypeScopeHoldsOwnDependedOnAndBuiltinClassifiers() throws Exception {
    // The fixed model is used because the scope is expected to include classifiers reached through
    // the dependency that addToDepends adds; the lines give the model's own classifiers first,
    // then the builtin ones, and the order is asserted.
    assertEquals("Shape (11 in examples.m3_shapes)\n"
        + "Point (14 in examples.m3_shapes)\n"
        + "Circle (17 in examples.m3_shapes)\n"
        + "Note (21 in examples.m3_shapes)\n"
        + "Named (2 in examples.m3_shapes)\n"
        + "Node (3631234780363698276 in io.cyvania.mps.m3.builtin)\n"
        + "INamed (7276100846624915137 in io.cyvania.mps.m3.builtin)\n",
        Main.run("scope", fixed("11", "addToDepends_QuickFix"), "12", "type"));
  }

  @Test
  public void conceptFeaturesAreOwnThenInheritedEvenThroughCycles() {
    // concept 6 extends 4, which extends 6; interface 2 extends itself
    String m = "io.cyvania.mps.m3.structure.";
    // Traced for concept 6: its own feature 8, then 4 via extends giving 5; 4 extends 6 again and
    // adds nothing, interface 2 gives 3 and its self-extension adds nothing, so the result is 8,
    // 5, 3.
    SModel model = ModelFiles.read(new ByteArrayInputStream(("<model ref='r:6a1f0c2e-4b7d-4e5f-8a9b-0c1d2e3f4a5b(features)'>"
        + "<node concept='" + m + "Language' id='1'>"
        + "<node role='entities' concept='" + m + "Interface' id='2'><node role='features' concept='" + m + "Property' id='3'/>"
        + "<node role='extends' concept='" + m + "InterfaceReference' id='9'><ref role='interface' node='2'/></node></node>"
        + "<node role='entities' concept='" + m + "Concept' id='4'><ref role='extends' node='6'/><node role='features' concept='" + m + "Property' id='5'/></node>"
        + "<node role='entities' concept='" + m + "Concept' id='6'><ref role='extends' node='4'/>"
        + "<node role='implements' concept='" + m + "InterfaceReference' id='7'><ref role='interface' node='2'/></node>"
        + "<node role='features' concept='" + m + "Property' id='8'/></node></node></model>").getBytes(StandardCharsets.UTF_8)));
    List<String> ids = new ArrayList<>();
    // The generated behaviour method is called directly on node 6 of the parsed model, so no
    // repository or command is involved.
    for (SNode feature : Classifier__BehaviorDescriptor.allFeatures_id2ju2syjk$7A.invoke(model.getNode(SNodeIdImpl.fromString("6")))) {
      ids.add(feature.getNodeId().toString());
    }
    assertEquals(Arrays.asList("8", "5", "3"), ids);
  }

  @Test
  public void editorShowsTheLanguageWithItsEntitiesAndInspector() {
    // Node 10 is the Language; the output is trimmed and compared whole, so the order of entities,
    // features and literals is asserted.
    assertEquals("Language shapes {\n"
        + "  version: <no version>\n"
        + "  dependsOn:\n"
        + "  entities:\n"
        + "    Concept Shape {\n"
        + "      abstract: true\n"
        + "      partition: false\n"
        + "      extends: Named\n"
        + "      implements:\n"
        + "      features:\n"
        + "        Containment center : Point optional: false multiple: false\n"
        + "        Property color : Color optional: true\n"
        + "    }\n"
        + "    Concept Point {\n"
        + "      abstract: false\n"
        + "      partition: false\n"
        + "      extends: <no extends>\n"
        + "      implements:\n"
        + "      features:\n"
        + "        Property x : Integer optional: false\n"
        + "        Property x : Integer optional: false\n"
        + "    }\n"
        + "    Concept Circle {\n"
        + "      abstract: false\n"
        + "      partition: false\n"
        + "      extends: Shape\n"
        + "      implements:\n"
        + "      features:\n"
        + "    }\n"
        + "    Enumeration Color {\n"
        + "      literals:\n"
        + "        EnumerationLiteral red\n"
        + "        EnumerationLiteral green\n"
        + "    }\n"
        + "    Annotation Note {\n"
        + "      annotates: <no annotates>\n"
        + "      extends: <no extends>\n"
        + "      implements:\n"
        + "      features:\n"
        + "    }\n"
        + "}", Main.run("editor", FILE, "10").trim());
    // With --inspector the editor shows only the key of the same node.
    assertEquals("key: shapes", Main.run("editor", FILE, "10", "--inspector").trim());
  }
}
