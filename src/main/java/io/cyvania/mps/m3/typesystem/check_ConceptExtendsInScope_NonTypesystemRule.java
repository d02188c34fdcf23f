/*
 * Non-typesystem check for Concept nodes. It tests whether the node that the extends reference
 * points to is among the entities visible from the enclosing Language. applyRule reads extends,
 * skips an unset one, takes the scope from allVisibleEntities on the enclosing Language, and
 * reports a missing dependency on the extends reference when the target is not in that scope. The
 * error carries addToDepends_QuickFix, with the target stored as unreachableTarget so that the fix
 * can add its Language to dependsOn.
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
 * Checks that the Concept's extends target is visible from the enclosing Language. If it is
 * not, the rule reports a missing language dependency and offers a quick fix that adds it.
 */
public class check_ConceptExtendsInScope_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_ConceptExtendsInScope_NonTypesystemRule() {
  }

  public void applyRule(final SNode concept, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    final SNode target = SLinkOperations.getTarget(concept, LINKS.extendsLink);
    // A Concept with no extends has no supertype to check, so nothing is reported.
    if (target == null) {
      return;
    }
    // The scope is rebuilt on every application, from the Language that encloses the concept.
    final Iterable<SNode> scope = Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(concept, CONCEPTS.languageConcept, false, false), new Object[0]);
    // For example, a Concept in Language A that extends a Concept of Language B outside A's
    // visible entities is reported as "missing dependency on language B". A target in scope
    // produces no message.
    if (!(Sequence.fromIterable(scope).contains(target))) {
      MessageTarget errorTarget = new ReferenceMessageTarget(LINKS.extendsLink);
      // The message shows the presentation of the target's Language, and the
      // ReferenceMessageTarget marks the extends reference.
      IErrorReporter reporter = typeCheckingContext.reportTypeError(concept, "missing dependency on language " + BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(SNodeOperations.getNodeAncestor(target, CONCEPTS.languageConcept, false, false), new Object[0]), "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647113001", null, errorTarget);
      // The fix is referenced by its fully qualified class name string, which has to follow any
      // rename of addToDepends_QuickFix.
      BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.m3.typesystem.addToDepends_QuickFix", "1622443184647113013", false);
      // The key matches the one addToDepends_QuickFix reads back with getField.
      intentionProvider.putArgument("unreachableTarget", target);
      reporter.addIntentionProvider(intentionProvider);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.conceptConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // Subconcepts of Concept also match; no pattern is bound, hence the null.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    // False, so this rule does not override other rules for Concept.
    return false;
  }

  /**
   * This is the extends link of Concept, which has its own concept id, distinct from the
   * Annotation extends link.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink extendsLink = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264861919L, 2656571587264862780L, "extends");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept languageConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept conceptConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264861919L, "io.cyvania.mps.m3.structure.Concept");
  }
}
