/*
 * Check for Annotation nodes that reports an error only when both the annotates and the extends
 * references are unset. If annotates is set, or extends is set, the node passes. The error is
 * anchored on the annotates reference and carries a provider for fix_SetDefaultAnnotates_QuickFix.
 * The scope of an annotates target that is set is checked separately by
 * check_AnnotationAnnotatesInScope.
 */
package io.cyvania.mps.m3.typesystem;

import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.ReferenceMessageTarget;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Requires an Annotation to say what it annotates, unless it extends another Annotation and takes
 * that one's target. Offers the quick fix that sets the builtin default.
 */
public class check_Annotation_annotates_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_Annotation_annotates_NonTypesystemRule() {
  }

  public void applyRule(final SNode annotation, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // For example, with annotates unset and extends pointing at another Annotation, the second
    // test is false and no error is reported. With both unset, the error "annotates must be set"
    // is reported.
    if (SLinkOperations.getTarget(annotation, LINKS.annotatesLink) == null && SLinkOperations.getTarget(annotation, LINKS.extendsLink) == null) {
      // The mark goes on annotates even though setting extends would also clear the error.
      MessageTarget errorTarget = new ReferenceMessageTarget(LINKS.annotatesLink);
      IErrorReporter reporter = typeCheckingContext.reportTypeError(annotation, "annotates must be set", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636611475868", null, errorTarget);
      // No argument is attached, unlike the scope rules, which pass unreachableTarget to their
      // fix.
      BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.m3.typesystem.fix_SetDefaultAnnotates_QuickFix", "7879919636611475880", false);
      // The fix is offered through the reporter, so it appears only together with this error.
      reporter.addIntentionProvider(intentionProvider);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.annotationConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // Subconcepts of Annotation match too; the second argument is null because no pattern is
    // bound.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    // False, so this rule does not override other rules for the same concept.
    return false;
  }

  /**
   * Both links belong to Annotation; they share the concept id and differ only in the last id.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink annotatesLink = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736907L, "annotates");
    /*package*/ static final SReferenceLink extendsLink = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736909L, "extends");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept annotationConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 1313442573167736906L, "io.cyvania.mps.m3.structure.Annotation");
  }
}
