/*
 * Checks the version property of each Language, including its sub-concepts, and reports at most
 * one error per node. One message covers a null or empty value, and a second covers a value whose
 * integer reading is below 1.
 */
package io.cyvania.mps.m3.typesystem;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.PropertyMessageTarget;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Requires each Language to have a non-empty version. The format of the version is not checked.
 * Reports an error on a Language node whose version property is below 1.
 */
public class check_Language_version_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_Language_version_NonTypesystemRule() {
  }

  public void applyRule(final SNode language, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // The emptiness check comes first, so the integer reading below only runs on a present value.
    // Because of the else-if, an empty version yields just the one message.
    if (isEmptyString(SPropertyOperations.getString(language, PROPS.versionProperty))) {
      // Targets the version property so the error is shown on that field.
      MessageTarget errorTarget = new PropertyMessageTarget(PROPS.versionProperty);
      typeCheckingContext.reportTypeError(language, "version must not be empty", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "2526956841135931025", null, errorTarget);
    } else if (SPropertyOperations.getInteger(language, PROPS.versionProperty) < 1) {
      MessageTarget errorTarget = new PropertyMessageTarget(PROPS.versionProperty);
      typeCheckingContext.reportTypeError(language, "version must be >= 1", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "2526956841135931025", null, errorTarget);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.languageConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // A sub-concept test, so concepts extending Language are checked too; no pattern is matched,
    // hence the null.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * Both null and "" count as empty.
   */
  private static boolean isEmptyString(String s) {
    return (s == null || s.isEmpty());
  }

  private static final class PROPS {
    /*package*/ static final SProperty versionProperty = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2526956841135898600L, "version");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept languageConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
  }
}
