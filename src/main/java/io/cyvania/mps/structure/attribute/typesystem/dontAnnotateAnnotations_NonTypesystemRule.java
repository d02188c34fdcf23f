/*
 * Warns when an attributed-concept entry of an attribute declaration refers to one specific
 * concept of the core structure language, identified by a fixed node pointer. The rule applies to
 * AttributeInfo_AttributedConcept nodes and their subconcepts. applyRule compares the node's
 * concept reference against that pointer and, on a match, reports a warning on the whole node.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

public class dontAnnotateAnnotations_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public dontAnnotateAnnotations_NonTypesystemRule() {
  }

  /**
   * Only a warning is raised, so the declaration stays accepted. The message reports that CyvaNia
   * does not support it.
   */
  public void applyRule(SNode attributedConcept, TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // hasPointer compares the reference target by its pointer, meaning the model reference plus
    // the node id. The target node itself is not resolved. Any other target passes silently.
    if (SLinkOperations.hasPointer(attributedConcept, LINKS.concept, new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "3364660638048049748"))) {

      MessageTarget errorTarget;
      // Marks the whole attributedConcept node rather than only its concept reference.
      errorTarget = new NodeMessageTarget();
      typeCheckingContext.reportWarning(attributedConcept, "CyvaNia does not support annotations on all annotations", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7879919636607828671", null, errorTarget);
    }

  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.AttributeInfo_AttributedConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    // Applies to AttributeInfo_AttributedConcept and its subconcepts, with no pattern.
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * The concept reference belongs to AttributeInfo_AttributedConcept; its concept id matches the
   * one in CONCEPTS.
   */
  private static final class LINKS {
    /*package*/
    static final SReferenceLink concept = MetaAdapterFactory.getReferenceLink(-4094437568663370681L, -8968368868337559369L, 6054523464627964745L, 6054523464627965081L, "concept");
  }

  private static final class CONCEPTS {
    /*package*/
    static final SConcept AttributeInfo_AttributedConcept = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 6054523464627964745L, "jetbrains.mps.lang.structure.structure.AttributeInfo_AttributedConcept");
  }


}
