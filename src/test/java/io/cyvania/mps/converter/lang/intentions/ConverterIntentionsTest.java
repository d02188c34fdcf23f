/*
 * Runs the converter's export and import intentions end to end through Main.run, which takes a
 * mode, a model file, a node id and an intention name, and returns the resulting model text. Each
 * test writes a model into a temporary folder, runs an export on one node to write JSON, and then
 * either imports that JSON or reads it directly. The assertions count XML or JSON fragments in the
 * result. The export must run first, because the import reads the file it writes.
 */
package io.cyvania.mps.converter.lang.intentions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.regex.Pattern;

import jetbrains.mps.host.Main;
import jetbrains.mps.smodel.SModelReferenceImpl;
import jetbrains.mps.smodel.SRepositoryImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The converter's export and import intentions through the start, on temporary files. */
public class ConverterIntentionsTest {
  /**
   * A new folder for each test, deleted afterwards, so the fixed file names never collide across
   * tests.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private String model(String nodes) throws IOException {
    // newFile throws if model.xml already exists, so a test may call model only once.
    File file = tmp.newFile("model.xml");
    // Every test uses this same ref, and each node string must carry its own indentation and
    // newlines.
    Files.writeString(file.toPath(), "<model ref=\"r:4ee90f84-e527-4a3b-929a-0b19719012bb(tests.converter_intentions)\">\n" + nodes + "</model>\n");
    return file.getPath();
  }

  private static int count(String text, String part) {
    // The limit of -1 keeps trailing empty strings, so n occurrences give n+1 pieces. For example,
    // "a,b," split on "," gives three pieces, a count of 2; without the limit it would give two
    // pieces and a count of 1. Pattern.quote makes regex characters in part match literally.
    return text.split(Pattern.quote(part), -1).length - 1;
  }

  @Test
  public void exportedInstancesAreReadBackByTheImport() throws IOException {
    File json = new File(tmp.getRoot(), "library.json");
    // A Library root holding one Book, whose author refers to the GuideBookWriter root 12. Export
    // node 20 names the library, and import node 22 reads the same file.
    String model = model("  <node concept=\"library.structure.Library\" id=\"10\">\n"
        + "    <property name=\"name\" value=\"City library\"/>\n"
        + "    <node role=\"books\" concept=\"library.structure.Book\" id=\"11\">\n"
        + "      <property name=\"title\" value=\"The Call of the Wild\"/>\n"
        + "      <ref role=\"author\" node=\"12\"/>\n"
        + "    </node>\n"
        + "  </node>\n"
        + "  <node concept=\"library.structure.GuideBookWriter\" id=\"12\">\n"
        + "    <property name=\"name\" value=\"Jack London\"/>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportInstanceToJson\" id=\"20\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "    <node role=\"instances\" concept=\"io.cyvania.mps.converter.lang.structure.NodeRef\" id=\"21\">\n"
        + "      <ref role=\"target\" node=\"10\"/>\n"
        + "    </node>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ImportInstanceFromJson\" id=\"22\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "  </node>\n");
    Main.run("intentions", model, "20", "exportInstances");
    assertTrue(json.isFile());
    String imported = Main.run("intentions", model, "22", "importFromJson");
    // the library, its book and the writer the book points at come back as new nodes
    assertEquals(2, count(imported, "library.structure.Library\""));
    assertEquals(2, count(imported, "value=\"The Call of the Wild\""));
    assertEquals(2, count(imported, "library.structure.GuideBookWriter\""));
    assertEquals(1, count(imported, "<ref role=\"author\" node=\"12\"/>"));
  }

  @Test
  public void exportedLanguagesAreReadBackByTheImport() throws IOException {
    File json = new File(tmp.getRoot(), "shapes.json");
    String model = model("  <node concept=\"io.cyvania.mps.m3.structure.Language\" id=\"30\">\n"
        + "    <property name=\"name\" value=\"shapes\"/>\n"
        + "    <node role=\"entities\" concept=\"io.cyvania.mps.m3.structure.Concept\" id=\"31\">\n"
        + "      <property name=\"name\" value=\"Circle\"/>\n"
        + "    </node>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportLanguageToJson\" id=\"40\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "    <node role=\"languages\" concept=\"io.cyvania.mps.m3.structure.LanguageReference\" id=\"41\">\n"
        + "      <ref role=\"language\" node=\"30\"/>\n"
        + "    </node>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ImportLanguageFromJson\" id=\"42\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "  </node>\n");

    // Node 40 writes the language to the JSON that node 42 then imports.
    Main.run("intentions", model, "40", "exportLanguages");
    assertTrue(json.isFile());
    String imported = Main.run("intentions", model, "42", "importFromJson");
    // Without the closing quote, the pattern would also match
    // io.cyvania.mps.m3.structure.LanguageReference, the concept of the export node's child.
    assertEquals(2, count(imported, "io.cyvania.mps.m3.structure.Language\""));
    assertEquals(2, count(imported, "value=\"Circle\""));
  }

  @Test
  public void builtinsStayBuiltinsThroughExportAndImport() throws IOException {
    File json = new File(tmp.getRoot(), "units.json");
    // A reference into the separate builtin model, given by model ref and node id, which serves as
    // the type of Length's amount property.
    String builtinInteger = "<ref role=\"type\" model=\"r:74e14b22-3b4a-45ce-940b-9bdca99c102f(io.cyvania.mps.m3.builtin)\" node=\"2656571587265754367\"/>";
    String model = model("  <node concept=\"io.cyvania.mps.m3.structure.Language\" id=\"1\">\n"
        + "    <property name=\"name\" value=\"units\"/>\n"
        + "    <property name=\"key\" value=\"units\"/>\n"
        + "    <property name=\"version\" value=\"1\"/>\n"
        + "    <node role=\"entities\" concept=\"io.cyvania.mps.m3.structure.Concept\" id=\"2\">\n"
        + "      <property name=\"name\" value=\"Length\"/>\n"
        + "      <property name=\"key\" value=\"units-Length\"/>\n"
        + "      <node role=\"features\" concept=\"io.cyvania.mps.m3.structure.Property\" id=\"3\">\n"
        + "        <property name=\"name\" value=\"amount\"/>\n"
        + "        <property name=\"key\" value=\"units-Length-amount\"/>\n"
        + "        " + builtinInteger + "\n"
        + "      </node>\n"
        + "      <node role=\"features\" concept=\"io.cyvania.mps.m3.structure.Property\" id=\"4\">\n"
        + "        <property name=\"name\" value=\"unit\"/>\n"
        + "        <property name=\"key\" value=\"units-Length-unit\"/>\n"
        + "        <ref role=\"type\" node=\"5\"/>\n"
        + "      </node>\n"
        + "    </node>\n"
        + "    <node role=\"entities\" concept=\"io.cyvania.mps.m3.structure.Enumeration\" id=\"5\">\n"
        + "      <property name=\"name\" value=\"Unit\"/>\n"
        + "      <property name=\"key\" value=\"units-Unit\"/>\n"
        + "    </node>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportLanguageToJson\" id=\"40\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "    <node role=\"languages\" concept=\"io.cyvania.mps.m3.structure.LanguageReference\" id=\"41\">\n"
        + "      <ref role=\"language\" node=\"1\"/>\n"
        + "    </node>\n"
        + "  </node>\n");
    // The import runs on its own model file, so the returned text holds only the imported nodes
    // and not the original language with its own builtin ref.
    File importing = tmp.newFile("import.xml");
    Files.writeString(importing.toPath(), "<model ref=\"r:5fa01b95-f638-4b4c-a30c-1c2a8201a3cc(tests.converter_import)\">\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ImportLanguageFromJson\" id=\"42\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "  </node>\n"
        + "</model>\n");

    Main.run("intentions", model, "40", "exportLanguages");
    String imported = Main.run("intentions", importing.getPath(), "42", "importFromJson");
    // the imported property points at the builtin Integer; no copy of it is added
    assertEquals(1, count(imported, builtinInteger));
    assertFalse(imported.contains("io.cyvania.mps.m3.structure.PrimitiveType"));
    File result = tmp.newFile("result.xml");
    Files.writeString(result.toPath(), imported);
    // The imported model is saved and passed to check, which must report nothing at all.
    assertEquals("no messages\n", Main.run("check", result.getPath()));
  }

  @Test
  public void instanceExportFollowsItsSettings() throws IOException {
    File on = new File(tmp.getRoot(), "on.json");
    File off = new File(tmp.getRoot(), "off.json");
    // Two instances, child node 2 inside root 1 and the ComputedProp root 3, shared by both export
    // nodes so that only their settings differ.
    String instances = "    <node role=\"instances\" concept=\"io.cyvania.mps.converter.lang.structure.NodeRef\">\n"
        + "      <ref role=\"target\" node=\"2\"/>\n"
        + "    </node>\n"
        + "    <node role=\"instances\" concept=\"io.cyvania.mps.converter.lang.structure.NodeRef\">\n"
        + "      <ref role=\"target\" node=\"3\"/>\n"
        + "    </node>\n";
    String model = model("  <node concept=\"io.cyvania.mps.converter.TestLang.structure.TestConceptBase\" id=\"1\">\n"
        + "    <node role=\"one\" concept=\"io.cyvania.mps.converter.TestLang.structure.TestConceptExtends1\" id=\"2\"/>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.TestComputedProperty.structure.ComputedProp\" id=\"3\">\n"
        + "    <property name=\"computedIntRequired\" value=\"5\"/>\n"
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportInstanceToJson\" id=\"20\">\n"
        + "    <property name=\"path\" value=\"" + on + "\"/>\n"
        + "    <property name=\"exportUnconvertedParentIds\" value=\"true\"/>\n"
        + "    <property name=\"exportComputedProperties\" value=\"true\"/>\n"
        + instances
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportInstanceToJson\" id=\"30\">\n"
        + "    <property name=\"path\" value=\"" + off + "\"/>\n"
        + instances
        + "  </node>\n");

    // Node 20 turns both settings on, while node 30 leaves them unset.
    Main.run("intentions", model, "20", "exportInstances");
    Main.run("intentions", model, "30", "exportInstances");
    String withSettings = Files.readString(on.toPath());
    String without = Files.readString(off.toPath());
    // the child names its parent (node 1, "MQ" encoded); the computed values are written
    assertEquals(1, count(withSettings, "\"parent\": \"MQ\""));
    // With computed export on, the getters' 23 and computedName are written and the stored 5 is
    // not. Without it, only the stored 5 appears.
    assertTrue(withSettings.contains("\"value\": \"23\"") && withSettings.contains("\"value\": \"computedName\""));
    assertFalse(withSettings.contains("\"value\": \"5\""));
    assertFalse(without.contains("\"parent\""));
    assertTrue(without.contains("\"value\": \"5\""));
    assertFalse(without.contains("\"value\": \"23\"") || without.contains("computedName"));
  }

  @Test
  public void aStructureModelOnTheCommandLineGivesTheExportItsKeys() throws IOException {
    File json = new File(tmp.getRoot(), "test2.json");
    File structure = tmp.newFile("structure.xml");
    // A copy of the shipped structure model, so the intention can rewrite the copy and leave the
    // resource untouched.
    try (InputStream in = getClass().getResourceAsStream("/models/io.cyvania.mps.converter.TestLang2.structure.xml")) {
      Files.copy(in, structure.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    String model = model("  <node concept=\"io.cyvania.mps.converter.TestLang2.structure.Test2ConceptUnkeyed\" id=\"1\"/>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportInstanceToJson\" id=\"20\">\n"
        + "    <property name=\"path\" value=\"" + json + "\"/>\n"
        + "    <node role=\"instances\" concept=\"io.cyvania.mps.converter.lang.structure.NodeRef\" id=\"21\">\n"
        + "      <ref role=\"target\" node=\"1\"/>\n"
        + "    </node>\n"
        + "  </node>\n");
    try {
      // Test2ConceptUnkeyed gets a key attribute, and the user fills in its key
      String toggled = Main.run("intentions", structure.getPath(), "5605122842158780280", "toggleCyvaNiaKey");
      // The regex finds the new key attribute, written as an empty element, and replaces its "/>"
      // with a key property and a closing tag; $1 keeps the concept and the generated id. If the
      // attribute is not self-closing, nothing is replaced and the count below fails.
      Files.writeString(structure.toPath(), toggled.replaceFirst("(concept=\"io.cyvania.mps.structure.attribute.structure.CyvaNiaEntityKey\" id=\"\\d+\")/>", "$1><property name=\"key\" value=\"now-keyed\"/></node>"));
      // The structure file is passed ahead of the model, which is how the export gets the edited
      // key.
      Main.run("intentions", structure.getPath(), model, "20", "exportInstances");
      assertEquals(1, count(Files.readString(json.toPath()), "\"key\": \"now-keyed\""));
    } finally {
      // the shipped structure model of TestLang2 comes back for the other tests
      SRepositoryImpl.getInstance().removeModel(SRepositoryImpl.getInstance().getModel(SModelReferenceImpl.parse("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)")));
    }
  }
}
