/*
 * Writes a model with one ConvertLanguageToLionCore root (node 1) listing two languages to a
 * temporary file, then drives the host's command runner on it. The "check" command reports which
 * extended languages the listed ones need but lack, and the "fix" command applies the named quick
 * fix to node 1 and returns the rewritten model as text. The first test pins the exact report,
 * checks that the fixed text holds the added language's namespace and id, and checks that
 * re-checking it yields no messages. The second swaps one listed language by string replacement
 * and checks the names the report gives.
 */
package io.cyvania.mps.converter.lang.typesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import jetbrains.mps.host.Main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The missing-languages check of a conversion and its quick fix through the start's check and fix commands. */
public class ConvertToLionCoreCheckTest {
  /**
   * TemporaryFolder hands each test a fresh directory and removes it afterwards, so files made by
   * write never carry over between tests.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * MODEL also serves as a template: the second test rewrites the InterfaceExtends namespace and
   * its languageId with plain String.replace, so both substrings must occur only where they are
   * meant to be swapped.
   */
  private static final String MODEL = "<model ref=\"r:9d0c4a7e-3b51-4f08-a2c6-7e15b8d940f2(tests.convert_deps)\">\n"
      + "  <node concept=\"io.cyvania.mps.converter.lang.structure.ConvertLanguageToLionCore\" id=\"1\">\n"
      + "    <property name=\"name\" value=\"deps\"/>\n"
      + "    <node role=\"languages\" concept=\"jetbrains.mps.lang.smodel.structure.LanguageId\" id=\"2\">\n"
      + "      <property name=\"namespace\" value=\"io.cyvania.mps.converter.deps.InterfaceExtends\"/>\n"
      + "      <property name=\"languageId\" value=\"66546651-bd6c-49d0-9047-baf819f44875\"/>\n"
      + "    </node>\n"
      + "    <node role=\"languages\" concept=\"jetbrains.mps.lang.smodel.structure.LanguageId\" id=\"3\">\n"
      + "      <property name=\"namespace\" value=\"io.cyvania.mps.converter.deps.SmartReferenceType\"/>\n"
      + "      <property name=\"languageId\" value=\"ac1ffe15-7ea6-4c0f-be3e-e9f12b214c42\"/>\n"
      + "    </node>\n"
      + "  </node>\n"
      + "</model>\n";

  /**
   * Each call creates a new, uniquely named file, so the original model and the fixed text can sit
   * side by side in the same folder.
   */
  private File write(String text) throws IOException {
    File file = tmp.newFile();
    Files.writeString(file.toPath(), text);
    return file;
  }

  @Test
  public void missingDependenciesAreReportedAndAddedByTheQuickFix() throws IOException {
    // InterfaceExtends extends an OnlyBuiltins concept, SmartReferenceType points at Standalone;
    // lang.core is built into LionCore.
    File model = write(MODEL);
    // The whole report is compared, so the order of the two required languages, the indented quick
    // fix line and the trailing newline all count; the quick fix id listed here is the one the fix
    // call passes back.
    assertEquals("ERROR 1 [property name]: Requires extended languages: io.cyvania.mps.converter.deps.OnlyBuiltins, io.cyvania.mps.converter.deps.Standalone\n"
        + "    quick fix fix_AddMissingExtendedLanguages_QuickFix: Add missing extended languages\n", Main.run("check", model.getPath()));

    // The fix command returns the changed model text instead of writing it, which is why the text
    // is saved through write before the second check.
    String fixed = Main.run("fix", model.getPath(), "1", "fix_AddMissingExtendedLanguages_QuickFix");
    assertTrue(fixed, fixed.contains("<property name=\"namespace\" value=\"io.cyvania.mps.converter.deps.OnlyBuiltins\"/>"));
    assertTrue(fixed, fixed.contains("<property name=\"languageId\" value=\"63000ec8-c6ac-4764-b907-025e3f3eb30b\"/>"));
    // An exact "no messages" shows that both missing languages were added and nothing new was
    // reported.
    assertEquals("no messages\n", Main.run("check", write(fixed).getPath()));
  }

  @Test
  public void aLanguageThatIsNotLoadedKeepsTheNameTheCodeGivesIt() throws IOException {
    // AnnotationExtends's super concept lies in AnnotationAnnotates_Node, which is not loaded
    File model = write(MODEL.replace("io.cyvania.mps.converter.deps.InterfaceExtends", "io.cyvania.mps.converter.deps.AnnotationExtends")
        .replace("66546651-bd6c-49d0-9047-baf819f44875", "0d6d5620-e3e6-4480-a650-591833d27856"));
    String messages = Main.run("check", model.getPath());
    // Only contains is checked here, so other report lines or the quick fix line may differ
    // without failing the test.
    assertTrue(messages, messages.contains("Requires extended languages: io.cyvania.mps.converter.deps.AnnotationAnnotates_Node, io.cyvania.mps.converter.deps.Standalone\n"));
  }
}
