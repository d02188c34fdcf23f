/*
 * Runs the host's command entry point on small model texts written to temporary files and checks
 * what it prints. Each test starts from MODEL, a concept declaration (node 1) holding one property
 * declaration (node 2), and builds variants of it by text replacement. Attributes are found by
 * counting their quoted concept names in the output. Intention tests apply an intention twice,
 * passing each output back in as the next model, and the key test feeds the fix command's output
 * to the check command.
 */
package io.cyvania.mps.structure.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.host.Main;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The attribute language's intentions and key quick fix through the start's intentions and fix commands. */
public class AttributeLanguageTest {
  /**
   * Prefix of the attribute concepts' qualified names; `withAttribute` and `count` add a concept's
   * simple name to it.
   */
  private static final String A = "io.cyvania.mps.structure.attribute.structure.";
  private static final String MODEL = "<model ref=\"r:2d7a51c0-6f3e-4b8a-9e21-c4d5e6f70812(attribute.test)\">\n"
      + "  <node concept=\"jetbrains.mps.lang.structure.structure.ConceptDeclaration\" id=\"1\">\n"
      + "    <node role=\"propertyDeclaration\" concept=\"jetbrains.mps.lang.structure.structure.PropertyDeclaration\" id=\"2\"/>\n"
      + "  </node>\n"
      + "</model>\n";

  /**
   * Each `run` makes a new file in this folder, and the rule deletes the folder after each test.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** what the start prints for the command on a model file holding the text */
  private String run(String command, String model, String... rest) throws Exception {
    File file = folder.newFile();
    Files.writeString(file.toPath(), model);
    // `List.of` is immutable, so the list is copied before the extra arguments are appended.
    List<String> args = new ArrayList<>(List.of(command, file.getPath()));
    args.addAll(List.of(rest));
    return Main.run(args.toArray(new String[0]));
  }

  /** the model with an attribute, node 3, on the property declaration */
  private static String withAttribute(String concept, String properties) {
    String attribute = "<node role=\"smodelAttribute\" concept=\"" + A + concept + "\" id=\"3\"" + properties;
    // MODEL has exactly one self-closing node 2 tag; it is turned into an open tag with the
    // attribute as node 2's only child.
    return MODEL.replace("id=\"2\"/>", "id=\"2\">\n      " + attribute + "\n    </node>");
  }

  private static String withKey(String key) {
    // A null key leaves the attribute self-closing with no key property; any other key, even an
    // empty one, is written as a nested property.
    return withAttribute("CyvaNiaEntityKey", key == null ? "/>" : ">\n        <property name=\"key\" value=\"" + key + "\"/>\n      </node>");
  }

  /** the number of nodes of the attribute language's concept in the model text */
  private static int count(String model, String concept) {
    // The limit -1 keeps trailing empty pieces, so two occurrences give three pieces and a count
    // of 2. The surrounding quotes stop a name from matching a longer name.
    return model.split("\"" + A + concept + "\"", -1).length - 1;
  }

  private void assertToggles(String nodeId, String intention, String attribute) throws Exception {
    String on = run("intentions", MODEL, nodeId, intention);
    // The output is the failure message, so a failing assertion shows the whole model.
    assertEquals(on, 1, count(on, attribute));
    // Applying the intention a second time must give back MODEL exactly, character for character.
    assertEquals(MODEL, run("intentions", on, nodeId, intention));
  }

  @Test
  public void toggleKeyAddsThenRemovesTheKey() throws Exception {
    assertToggles("2", "toggleCyvaNiaKey", "CyvaNiaEntityKey");
  }

  @Test
  public void toggleOptionalAddsThenRemovesTheAttribute() throws Exception {
    assertToggles("2", "toggleCyvaNiaOptional", "CyvaNiaOptionalProperty");
  }

  @Test
  public void togglePartitionAddsThenRemovesTheAttribute() throws Exception {
    assertToggles("1", "toggleCyvaNiaPartition", "CyvaNiaPartitionConcept");
  }

  @Test
  public void addSmartReferenceAddsOneEachTime() throws Exception {
    // The second run gets the first run's output, so a count of 2 shows this intention adds a node
    // each time rather than toggling.
    String twice = run("intentions", run("intentions", MODEL, "1", "addCyvaNiaSmartReference"), "1", "addCyvaNiaSmartReference");
    assertEquals(twice, 2, count(twice, "CyvaNiaSmartReference"));
  }

  @Test
  public void removeAttributeDeletesTheAttribute() throws Exception {
    String model = withAttribute("CyvaNiaOptionalProperty", "/>");
    // Given only a node id, the intentions command lists the intentions offered on that node with
    // their descriptions.
    assertTrue(run("intentions", model, "3").contains("removeCyvaNiaAttribute: Remove CyvaNia optional\n"));
    assertEquals(MODEL, run("intentions", model, "3", "removeCyvaNiaAttribute"));
  }

  @Test
  public void keyFixReplacesInvalidCharactersWithDashesAndIsNotOfferedOnAnEmptyKey() throws Exception {
    // The space and the dot in "my key.v2" each become a dash, giving "my-key-v2".
    String fixed = run("fix", withKey("my key.v2"), "3", "fix_ReplaceInvalidKeyCharacters_QuickFix");
    assertEquals(withKey("my-key-v2"), fixed);
    assertEquals("no messages\n", run("check", fixed));
    assertEquals("ERROR 3 [property key]: keys must not be empty and only contain numbers, latin letters, underscore, and dash\n", run("check", withKey("")));
  }
}
