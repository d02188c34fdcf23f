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
 * Reports an error on a Language node whose version property is negative.
 */
public class check_Language_version_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_Language_version_NonTypesystemRule() {
  }

  public void applyRule(final SNode language, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Only values below zero are flagged, so a version of 0 passes this check.
    if (SPropertyOperations.getInteger(language, PROPS.version$uMzI) < 0) {
      // Attaches the error to the version property rather than to the whole node.
      MessageTarget errorTarget = new PropertyMessageTarget(PROPS.version$uMzI);
      typeCheckingContext.reportTypeError(language, "version must be >= 1", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "2526956841135931025", null, errorTarget);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.Language$_d;
  }

  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    // Subconcepts of Language also match; no pattern is bound, hence the null.
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * The property is resolved by numeric ids; the name string travels along with them.
   */
  private static final class PROPS {
    /*package*/ static final SProperty version$uMzI = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2526956841135898600L, "version");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Language$_d = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
  }
}
