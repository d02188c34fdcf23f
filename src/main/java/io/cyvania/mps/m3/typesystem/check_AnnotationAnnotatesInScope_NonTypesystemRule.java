/*
 * Non-typesystem check for Annotation nodes. It tests whether the node that the annotates
 * reference points to is among the entities visible from the enclosing Language. applyRule reads
 * the reference, skips an unset one, and asks the Language behavior allVisibleEntities for the
 * scope. If the target is not in that scope, it reports an error anchored on the annotates
 * reference. The error carries a provider for addToDepends_QuickFix, with the missing target
 * passed as the unreachableTarget argument that the fix reads back.
 */
package io.cyvania.mps.m3.typesystem;

import io.cyvania.mps.m3.behavior.Language__BehaviorDescriptor;

import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.ReferenceMessageTarget;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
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
 * Checks that the Annotation's annotates target is visible from the enclosing Language. If it is
 * not, the rule reports a missing language dependency and offers a quick fix that adds it.
 */
public class check_AnnotationAnnotatesInScope_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_AnnotationAnnotatesInScope_NonTypesystemRule() {
  }

  public void applyRule(final SNode annotation, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    final SNode target = SLinkOperations.getTarget(annotation, LINKS.annotatesLink);
    // An unset annotates is not this rule's concern, because check_Annotation_annotates reports
    // it; without a target there would also be no Language to name.
    if (target == null) {
      return;
    }
    // The scope is recomputed each time the rule is applied, starting from the Language that
    // encloses the annotation.
    final Iterable<SNode> scope = Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(annotation, CONCEPTS.languageConcept, false, false), new Object[0]);
    // For example, an Annotation in Language A that annotates a concept of Language B, where that
    // concept is not in A's visible set, gets the error "missing dependency on language B". A
    // target that is in scope passes with no message.
    if (!(Sequence.fromIterable(scope).contains(target))) {
      MessageTarget errorTarget = new ReferenceMessageTarget(LINKS.annotatesLink);
      // The message names the target's Language through its presentation, and the
      // ReferenceMessageTarget marks the annotates reference rather than the whole node.
      IErrorReporter reporter = typeCheckingContext.reportTypeError(annotation, "missing dependency on language " + BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(SNodeOperations.getNodeAncestor(target, CONCEPTS.languageConcept, false, false), new Object[0]), "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647132740", null, errorTarget);
      // The fix class is named by a fully qualified string, so renaming or moving
      // addToDepends_QuickFix means changing this string as well.
      BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.m3.typesystem.addToDepends_QuickFix", "1622443184647132752", false);
      // The key must match the "unreachableTarget" name that addToDepends_QuickFix passes to
      // getField, or the fix finds no target.
      intentionProvider.putArgument("unreachableTarget", target);
      reporter.addIntentionProvider(intentionProvider);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.annotationConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // Subconcepts of Annotation also match; no pattern is bound, hence the null.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    // False, so this rule does not override other rules for the same concept.
    return false;
  }

  /**
   * The annotates link is resolved by numeric ids, with its name alongside.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink annotatesLink = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736907L, "annotates");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept languageConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept annotationConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 1313442573167736906L, "io.cyvania.mps.m3.structure.Annotation");
  }
}
