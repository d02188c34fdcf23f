package io.cyvania.mps.structure.attribute.typesystem;

import java.util.regex.Pattern;

import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.PropertyMessageTarget;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Runs on every node whose concept is or extends ICyvaNiaKey. It reports keys that are empty or
 * contain characters outside the allowed set.
 * Checks the key property of every node whose concept is ICyvaNiaKey or a subconcept of it. It
 * reports an error on that property when the key is unusable.
 */
public class check_ICyvaNiaKey_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_ICyvaNiaKey_NonTypesystemRule() {
  }

  public void applyRule(final SNode iCyvaNiaKey, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // The null/empty test runs first, so the matcher never receives a null key. matches() then
    // requires the whole key to fit the pattern, not just a substring.
    // The null/empty test must come first. Short-circuiting keeps a null key away from
    // Pattern.matcher, which would throw. The pattern's "+" also rejects "", so an empty key is
    // caught either way.
    if (isEmptyString(SPropertyOperations.getString(iCyvaNiaKey, PROPS.key$MnvH)) || !(REGEXP.matcher(SPropertyOperations.getString(iCyvaNiaKey, PROPS.key$MnvH)).matches())) {
      MessageTarget errorTarget = new PropertyMessageTarget(PROPS.key$MnvH);
      IErrorReporter reporter = typeCheckingContext.reportTypeError(iCyvaNiaKey, "keys must not be empty and only contain numbers, latin letters, underscore, and dash", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738", null, errorTarget);
      // Names the quick fix class by its fully qualified name, so renaming or moving that class
      // means updating this string.
      BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.structure.attribute.typesystem.fix_ReplaceInvalidKeyCharacters_QuickFix", "5735348108768159951", false);
      // An empty or unset key has no characters to replace, so the fix could not clear the error.
      if (!(isEmptyString(SPropertyOperations.getString(iCyvaNiaKey, PROPS.key$MnvH)))) {
        reporter.addIntentionProvider(intentionProvider);
      }
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.ICyvaNiaKey$j3;
  }

  /**
   * Sub-concepts count as applicable. No pattern match data is passed along.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  private static boolean isEmptyString(String s) {
    return s == null || s.isEmpty();
  }

  // The pattern is ASCII only and must match the whole string. "my-key_1" passes, while "my
  // key", "a.b" and "ä" fail. Flags 0 means matching is case-sensitive, so both letter cases are
  // listed explicitly.
  /**
   * One or more ASCII letters, digits, underscores or dashes. For example, "my_key-2" passes,
   * while "my key" and "é" fail.
   */
  private static final Pattern REGEXP = Pattern.compile("[a-zA-Z0-9_\\-]+", 0);

  private static final class PROPS {
    /*package*/ static final SProperty key$MnvH = MetaAdapterFactory.getProperty(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, 7205279169712116354L, "key");
  }

  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept ICyvaNiaKey$j3 = MetaAdapterFactory.getInterfaceConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, "io.cyvania.mps.structure.attribute.structure.ICyvaNiaKey");
  }
}
