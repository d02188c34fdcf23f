package io.cyvania.mps.converter.lang.intentions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import jetbrains.mps.host.Main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The converter's export and import intentions through the start, on temporary files. */
public class ConverterIntentionsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private String model(String nodes) throws IOException {
    File file = tmp.newFile("model.xml");
    Files.writeString(file.toPath(), "<model ref=\"r:4ee90f84-e527-4a3b-929a-0b19719012bb(tests.converter_intentions)\">\n" + nodes + "</model>\n");
    return file.getPath();
  }

  private static int count(String text, String part) {
    return text.split(part, -1).length - 1;
  }

  @Test
  public void exportedInstancesAreReadBackByTheImport() throws IOException {
    File json = new File(tmp.getRoot(), "library.json");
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
        + "  </node>\n"
        + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ExportInstanceToJson\" id=\"23\">\n"
        + "    <property name=\"path\" value=\"" + tmp.getRoot() + "\"/>\n"
        + "  </node>\n");
    // nothing is exported yet: getPath refuses the missing file and the model stays as it is
    assertEquals(1, count(Main.run("intentions", model, "22", "importFromJson"), "library.structure.Library\""));
    // nor can a directory be written
    Main.run("intentions", model, "23", "exportInstances");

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

    Main.run("intentions", model, "40", "exportLanguages");
    assertTrue(json.isFile());
    String imported = Main.run("intentions", model, "42", "importFromJson");
    assertEquals(2, count(imported, "io.cyvania.mps.m3.structure.Language\""));
    assertEquals(2, count(imported, "value=\"Circle\""));
  }
}
