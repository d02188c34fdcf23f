/*
 * Rewrites the key of an ICyvaNiaKey node so that every character outside latin letters, digits,
 * underscore and dash becomes a dash. The check rule in this package offers it by class name, and
 * only when the key is non-empty.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import java.util.regex.Pattern;

import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public class fix_ReplaceInvalidKeyCharacters_QuickFix extends QuickFix_Runtime {
  public fix_ReplaceInvalidKeyCharacters_QuickFix() {
    super(new SNodePointer("r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5735348108768159948"));
  }

  public String getDescription(SNode node) {
    // This label names the replacement character, so it has to stay in step with the replaceAll
    // argument in execute.
    return "Replace invalid characters with dash";
  }

  public void execute(SNode node) {
    // Nodes that are not ICyvaNiaKey are left unchanged.
    if (!(SNodeOperations.isInstanceOf(node, CONCEPTS.ICyvaNiaKey$j3))) {
      return;
    }
    SNode keyNode = SNodeOperations.cast(node, CONCEPTS.ICyvaNiaKey$j3);
    // An unset key has no characters to replace; the check reports it without offering this fix.
    if (SPropertyOperations.getString(keyNode, PROPS.key$MnvH) == null) {
      return;
    }
    // Each disallowed character maps to one dash, so "a.b c" becomes "a-b-c", which then passes
    // the check's pattern.
    SPropertyOperations.assign(keyNode, PROPS.key$MnvH, REPLACE_PATTERN.matcher(SPropertyOperations.getString(keyNode, PROPS.key$MnvH)).replaceAll("-"));
  }

  /**
   * The negation of the check rule's allowed set; the two patterns must stay in step, or fixed
   * keys could still fail the check.
   */
  private static final Pattern REPLACE_PATTERN = Pattern.compile("[^a-zA-Z0-9_\\-]", 0);

  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept ICyvaNiaKey$j3 = MetaAdapterFactory.getInterfaceConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, "io.cyvania.mps.structure.attribute.structure.ICyvaNiaKey");
  }

  private static final class PROPS {
    /*package*/ static final SProperty key$MnvH = MetaAdapterFactory.getProperty(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, 7205279169712116354L, "key");
  }
}
