/*
 * Stops a concept from inheriting from a concept that carries a smart reference attribute. The
 * rule runs on every ConceptDeclaration and its subconcepts and reads the CyvaNiaSmartReference
 * attributes of the declared superconcept. When any are found, it reports a single error attached
 * to the extends reference. The error message is the same one the link-reuse rule uses for links
 * that point at such a concept.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import java.util.List;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.ReferenceMessageTarget;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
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
 * Rejects any concept declaration whose extends target carries at least one CyvaNiaSmartReference
 * attribute.
 */
public class dontExtendSmartReference_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public dontExtendSmartReference_NonTypesystemRule() {
  }

  public void applyRule(SNode conceptDeclaration, TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // The list holds every CyvaNiaSmartReference attribute on the superconcept node. Only whether
    // it is empty matters, so one attribute and three attributes produce the same single error.
    List<SNode> smartRef = (new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaSmartReference).<SNode>list(SLinkOperations.getTarget(conceptDeclaration, LINKS.extendsLink)));
    if (ListSequence.fromList(smartRef).isEmpty()) {
      return;
    }

    MessageTarget errorTarget;
    // Points the error at the extends reference, where the offending superconcept is chosen.
    errorTarget = new ReferenceMessageTarget(LINKS.extendsLink);
    typeCheckingContext.reportTypeError(conceptDeclaration, "Don't use smart reference concepts anywhere else", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "4362011980462864563", null, errorTarget);

  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.ConceptDeclaration;
  }

  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    // Applies to ConceptDeclaration and its subconcepts, with no pattern.
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  private static final class CONCEPTS {
    /*package*/
    static final SConcept CyvaNiaSmartReference = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference");
    /*package*/
    static final SConcept ConceptDeclaration = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration");
  }

  /**
   * The extends reference of ConceptDeclaration, read here to reach the superconcept's attributes.
   */
  private static final class LINKS {
    /*package*/
    static final SReferenceLink extendsLink = MetaAdapterFactory.getReferenceLink(-4094437568663370681L, -8968368868337559369L, 1071489090640L, 1071489389519L, "extends");
  }


}
