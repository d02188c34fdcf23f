/*
 * Flags a Link whose type target is not among the entities visible from the enclosing Language,
 * and attaches an addToDepends quick fix to the error. applyRule resolves the type reference,
 * collects the enclosing Language's visible entities through the allVisibleEntities behavior
 * method, and reports the link when its type is absent from them. getApplicableConcept and
 * isApplicableAndPattern decide which nodes reach applyRule. The LINKS and CONCEPTS holders supply
 * the metamodel handles.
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

public class check_LinkTypeInScope_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_LinkTypeInScope_NonTypesystemRule() {
  }

  public void applyRule(final SNode link, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    final SNode type = SLinkOperations.getTarget(link, LINKS.typeLink);
    // A link with no type target is skipped, which also keeps null out of the ancestor lookups and
    // the contains test.
    if (type == null) {
      return;
    }
    // The search for the Language starts at the link's parent (inclusion false) and takes the
    // nearest one. The types that Language can see form the allowed set.
    final Iterable<SNode> scope = Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(link, CONCEPTS.languageConcept, false, false), new Object[0]);
    // A type defined in the same Language or in one its scope covers passes silently; anything
    // else is reported.
    if (!(Sequence.fromIterable(scope).contains(type))) {
      // Targets the type reference, so the error is shown on the reference rather than on the
      // whole link.
      MessageTarget errorTarget = new ReferenceMessageTarget(LINKS.typeLink);
      // The message names the Language that owns the type, found by the same ancestor search
      // started from the type.
      IErrorReporter reporter = typeCheckingContext.reportTypeError(link, "missing dependency on language " + BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(SNodeOperations.getNodeAncestor(type, CONCEPTS.languageConcept, false, false), new Object[0]), "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647126983", null, errorTarget);
      BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.m3.typesystem.addToDepends_QuickFix", "1622443184647126995", false);
      // Hands the out-of-scope type to the quick fix under the name unreachableTarget, the key
      // shared with the interface and property scope rules.
      intentionProvider.putArgument("unreachableTarget", type);
      reporter.addIntentionProvider(intentionProvider);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.linkConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // A sub-concept test, so nodes of concepts extending Link get this rule too; no pattern is
    // matched, hence the null.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    // Returns false, so this rule is not declared to override other rules for Link.
    return false;
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink typeLink = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264859051L, 2656571587264867894L, "type");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept languageConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept linkConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264859051L, "io.cyvania.mps.m3.structure.Link");
  }
}
