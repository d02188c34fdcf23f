/*
 * Reports an error on a link declaration that targets a concept carrying smart reference
 * attributes, unless one of those attributes names that very link. applyRule runs for
 * LinkDeclaration nodes. It returns early when the link's target is not a ConceptDeclaration or
 * has no CyvaNiaSmartReference attributes. Otherwise it maps each attribute to its reference
 * target and checks whether this link declaration is among them. As a result, the link that a
 * smart reference designates may point at the marked concept, and every other link to that concept
 * is flagged.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import java.util.List;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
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

public class dontReuseSmartReferences_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public dontReuseSmartReferences_NonTypesystemRule() {
  }

  public void applyRule(final SNode linkDeclaration, TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // A target that is not a ConceptDeclaration, such as an interface declaration, ends the check
    // here.
    if (!(SNodeOperations.isInstanceOf(SLinkOperations.getTarget(linkDeclaration, LINKS.target), CONCEPTS.ConceptDeclaration))) {
      return;
    }

    // The target is read again and cast to ConceptDeclaration, which the guard above makes valid.
    // The list holds all smart reference attributes of the target concept.
    List<SNode> smartRef = (new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaSmartReference).<SNode>list(SNodeOperations.cast(SLinkOperations.getTarget(linkDeclaration, LINKS.target), CONCEPTS.ConceptDeclaration)));
    // A target concept without smart reference attributes can be linked from anywhere.
    if (ListSequence.fromList(smartRef).isEmpty()) {
      return;
    }

    // Each attribute is mapped to the node its reference link points at, and the link passes if
    // any attribute points at it. For example, take concept C with one smart reference whose
    // reference is link r. Link r passes, while a link s in another concept that also targets C
    // gets the error.
    if (!(ListSequence.fromList(smartRef).select(new ISelector<SNode, SNode>() {
      public SNode select(SNode it) {
        return SLinkOperations.getTarget(it, LINKS.reference);
      }
    }).contains(linkDeclaration))) {

      MessageTarget errorTarget;
      // Marks the whole link declaration as the error location.
      errorTarget = new NodeMessageTarget();
      typeCheckingContext.reportTypeError(linkDeclaration, "Don't use smart reference concepts anywhere else", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145258274", null, errorTarget);
    }

  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.LinkDeclaration;
  }

  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * target belongs to LinkDeclaration and gives the concept a link points at. reference belongs to
   * CyvaNiaSmartReference and gives the link that the attribute designates.
   */
  private static final class LINKS {
    /*package*/
    static final SReferenceLink target = MetaAdapterFactory.getReferenceLink(-4094437568663370681L, -8968368868337559369L, 1071489288298L, 1071599976176L, "target");
    /*package*/
    static final SReferenceLink reference = MetaAdapterFactory.getReferenceLink(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, 6461713321117473439L, "reference");
  }

  /**
   * ConceptDeclaration guards the cast, CyvaNiaSmartReference selects the attributes, and
   * LinkDeclaration is the concept this rule applies to.
   */
  private static final class CONCEPTS {
    /*package*/
    static final SConcept ConceptDeclaration = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration");
    /*package*/
    static final SConcept CyvaNiaSmartReference = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference");
    /*package*/
    static final SConcept LinkDeclaration = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489288298L, "jetbrains.mps.lang.structure.structure.LinkDeclaration");
  }


}
