/*
 * Checks the key property of every node whose concept implements IKeyed. applyRule reports an
 * error, with the assignNewId quick fix, when the key is null, empty, or contains a character
 * outside the allowed set. The whole check is a single test against the precompiled REGEXP.
 */
package io.cyvania.mps.m3.typesystem;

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

public class check_LanguageEntity_validKey_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_LanguageEntity_validKey_NonTypesystemRule() {
  }

  public void applyRule(final SNode iKeyed, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // The emptiness test runs first and short-circuits, so a null key never reaches
    // Pattern.matcher, which would throw on null. matches() needs the whole key to fit the
    // pattern: "core-1_a" passes, while "core.1" or "a b" fails because of the dot or the space.
    if (isEmptyString(SPropertyOperations.getString(iKeyed, PROPS.keyProperty)) || !(check_LanguageEntity_validKey_NonTypesystemRule.REGEXP.matcher(SPropertyOperations.getString(iKeyed, PROPS.keyProperty)).matches())) {
      // Marks the key property so the error appears on that field.
      MessageTarget errorTarget = new PropertyMessageTarget(PROPS.keyProperty);
      IErrorReporter reporter = typeCheckingContext.reportTypeError(iKeyed, "keys must not be empty and only contain numbers, latin letters, underscore, and dash", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5605122842158757738", null, errorTarget);
      BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.m3.typesystem.assignNewId_QuickFix", "1313442573143691878", false);
      reporter.addIntentionProvider(intentionProvider);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.iKeyedConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // A sub-concept test over the IKeyed interface concept, so every concept implementing it is
    // checked; no pattern is matched, hence the null.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * True for null or a zero-length string. A string of spaces counts as non-empty here and is then
   * rejected by the pattern.
   */
  private static boolean isEmptyString(String s) {
    return (s == null || s.isEmpty());
  }

  /**
   * One or more ASCII letters, digits, underscores or dashes, with the dash escaped inside the
   * class. Compiled once and shared by all calls.
   */
  private static final Pattern REGEXP = Pattern.compile("[a-zA-Z0-9_\\-]+", 0);
  private static final class PROPS {
    /*package*/ static final SProperty keyProperty = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 7434462380790650845L, 2656571587264857353L, "key");
  }

  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept iKeyedConcept = MetaAdapterFactory.getInterfaceConcept(130337768582238148L, -4713535242151210179L, 7434462380790650845L, "io.cyvania.mps.m3.structure.IKeyed");
  }
}
