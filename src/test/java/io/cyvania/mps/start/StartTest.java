/*
 * Checks the "languages" command by requiring, for each expected language, a line that starts with
 * its name and a parenthesised part, followed by at least one indented line. It also renders every
 * root of examples/testlang-library.xml with "editor" and checks that three of them appear.
 */
package io.cyvania.mps.start;

import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;
import jetbrains.mps.host.Main;
import org.junit.Test;

/** The start: languages lists each language of the project with its concepts; editor shows each root. */
public class StartTest {

  @Test
  public void languagesListEachLanguageWithItsConcepts() {
    String languages = Main.run("languages");
    // The list gives the languages that must appear; other languages in the output do not fail the
    // test.
    for (String language : new String[] {"DranoNor", "io.cyvania.mps.converter.TestAbstract", "io.cyvania.mps.converter.TestAllBuiltins", "io.cyvania.mps.converter.TestAnnotation", "io.cyvania.mps.converter.TestComputedProperty", "io.cyvania.mps.converter.TestCoreRefLang", "io.cyvania.mps.converter.TestCustomDatatype", "io.cyvania.mps.converter.TestLang", "io.cyvania.mps.converter.TestLang2", "io.cyvania.mps.converter.TestLang3", "io.cyvania.mps.converter.TestRefs", "io.cyvania.mps.converter.deps.AnnotationAnnotates", "io.cyvania.mps.converter.deps.AnnotationExtends", "io.cyvania.mps.converter.deps.AvoidMultipleConcepts", "io.cyvania.mps.converter.deps.InterfaceExtends", "io.cyvania.mps.converter.deps.OnlyBuiltins", "io.cyvania.mps.converter.deps.SmartReferenceType", "io.cyvania.mps.converter.deps.Standalone", "io.cyvania.mps.converter.lang", "io.cyvania.mps.m3", "io.cyvania.mps.specific", "io.cyvania.mps.structure.attribute", "io.cyvania.mps.testsupport", "library"}) {
      // each language with its concepts below it
      assertTrue(language, Pattern.compile("(?m)^" + Pattern.quote(language) + " \\(.*\\)\n  \\w").matcher(languages).find());
    }
  }

  @Test
  public void editorShowsEachRoot() {
    String editor = Main.run("editor", "examples/testlang-library.xml");
    // startsWith fixes TestConceptBase as the first root; the other two are matched after a
    // newline, so they must each begin a line.
    assertTrue(editor.startsWith("TestConceptBase {\n"));
    assertTrue(editor.contains("\nLibrary {\n"));
    assertTrue(editor.contains("\nGuideBookWriter {\n"));
  }
}
