package io.cyvania.mps.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;
import jetbrains.mps.host.HostException;
import jetbrains.mps.host.Main;
import jetbrains.mps.persistence.ModelFormatException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The start: languages lists each language with its concepts; editor shows each root; mistakes give one error. */
public class StartTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void languagesAndEditor() {
    String languages = Main.run("languages");
    for (String language : new String[] {"DranoNor", "io.cyvania.mps.converter.TestAllBuiltins", "io.cyvania.mps.converter.TestCoreRefLang", "io.cyvania.mps.converter.TestCustomDatatype", "io.cyvania.mps.converter.TestLang", "io.cyvania.mps.converter.TestLang2", "io.cyvania.mps.converter.deps.AnnotationAnnotates", "io.cyvania.mps.converter.deps.AnnotationExtends", "io.cyvania.mps.converter.deps.AvoidMultipleConcepts", "io.cyvania.mps.converter.deps.InterfaceExtends", "io.cyvania.mps.converter.deps.OnlyBuiltins", "io.cyvania.mps.converter.deps.SmartReferenceType", "io.cyvania.mps.converter.deps.Standalone", "io.cyvania.mps.testsupport", "library"}) {
      // each language with its concepts below it
      assertTrue(language, Pattern.compile("(?m)^" + Pattern.quote(language) + " \\(.*\\)\n  \\w").matcher(languages).find());
    }
    assertTrue(languages.contains("library (537f9cb0-0f25-3c76-8b86-308f45010100)\n  Book concept extends BaseConcept\n"));
    assertTrue(languages.contains("  TestConceptExtends2 concept extends TestConceptExtends1 implements TestInterfaceExtends2\n"));

    String editor = Main.run("editor", "examples/testlang-library.xml");
    assertTrue(editor.startsWith("TestConceptBase {\n"));
    assertTrue(editor.contains("\nLibrary {\n"));
    assertTrue(editor.contains("\nGuideBookWriter {\n"));
  }

  @Test
  public void mistakesGiveAnError() throws Exception {
    File file = folder.newFile("wrong.xml");
    Files.writeString(file.toPath(), "<model ref=\"r:0f0e0d0c-0000-4000-8000-000000000001(wrong)\">\n  <node concept=\"library.structure.Shelf\" id=\"1\"/>\n</model>\n");
    try {
      Main.run("editor", file.getPath());
      fail();
    } catch (ModelFormatException e) {
      assertEquals("unknown concept library.structure.Shelf", e.getMessage());
    }
    try {
      Main.run("editor", "examples/testlang-library.xml", "99");
      fail();
    } catch (HostException e) {
      assertEquals("no node 99 in the model files", e.getMessage());
    }
  }
}
