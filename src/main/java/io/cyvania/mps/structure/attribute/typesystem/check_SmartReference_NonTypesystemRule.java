/*
 * Checks a CyvaNia smart reference attribute against the concept declaration that contains it. The
 * runtime uses isApplicableAndPattern to select CyvaNiaSmartReference nodes and their subconcepts,
 * then calls applyRule on each. applyRule finds the enclosing ConceptDeclaration and stops unless
 * this attribute is the first smart reference on it. It then runs independent shape checks, each
 * reporting its own error on the host and pointing at the offending link. The nested CONCEPTS,
 * LINKS and PROPS classes hold the meta-objects those checks read.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import java.util.Objects;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.ReferenceMessageTarget;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SEnumOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Validates the concept that a CyvaNia smart reference annotates. That concept may extend only
 * BaseConcept and must have no interfaces and no properties. It must have exactly one link, and
 * that link must be a reference.
 */
public class check_SmartReference_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_SmartReference_NonTypesystemRule() {
  }

  public void applyRule(SNode smartRef, TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Finds the nearest enclosing ConceptDeclaration. With the two false flags, the smart
    // reference node itself is not counted and the nearest match is returned rather than the root.
    SNode host = SNodeOperations.getNodeAncestor(smartRef, CONCEPTS.ConceptDeclaration, false, false);
    // Only the first CyvaNiaSmartReference attribute on the host runs the checks. A concept that
    // carries two smart references therefore gets each error once rather than twice, because the
    // second attribute returns here.
    if (!(Objects.equals(ListSequence.fromList((new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaSmartReference).<SNode>list(host))).first(), smartRef))) {
      return;
    }

    // A missing extends target is accepted, and so is BaseConcept itself; any other superconcept
    // is an error. asNode turns the BaseConcept meta-object into its declaration node so that it
    // can be compared with the extends target.
    if (SLinkOperations.getTarget(host, LINKS.extendsLink) != null && !(Objects.equals(SLinkOperations.getTarget(host, LINKS.extendsLink), SNodeOperations.<SNode>asNode(CONCEPTS.BaseConcept)))) {

      MessageTarget errorTarget;
      // Attaches the message to the host's extends reference rather than to the whole concept
      // node.
      errorTarget = new ReferenceMessageTarget(LINKS.extendsLink);
      typeCheckingContext.reportTypeError(host, "target of CyvaNia smart reference extends superconcept", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145396707", null, errorTarget);
    }
    // These checks are not chained, so a host that implements an interface and also has properties
    // gets both errors at once.
    if (ListSequence.fromList(SLinkOperations.getChildren(host, LINKS.implementsLink)).isNotEmpty()) {

      MessageTarget errorTarget;
      errorTarget = new ReferenceMessageTarget(LINKS.implementsLink);
      typeCheckingContext.reportTypeError(host, "target of CyvaNia smart reference implements interfaces", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145415360", null, errorTarget);
    }
    if (ListSequence.fromList(SLinkOperations.getChildren(host, LINKS.propertyDeclarationLink)).isNotEmpty()) {

      MessageTarget errorTarget;
      errorTarget = new ReferenceMessageTarget(LINKS.propertyDeclarationLink);
      typeCheckingContext.reportTypeError(host, "target of CyvaNia smart reference has properties", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145446102", null, errorTarget);
    }
    // Zero links and two or more links both fail here. For example, a host with two links gets
    // only this error, because the else-if below is skipped and the kind of link is not examined.
    if (ListSequence.fromList(SLinkOperations.getChildren(host, LINKS.linkDeclarationLink)).count() != 1) {

      MessageTarget errorTarget;
      errorTarget = new ReferenceMessageTarget(LINKS.linkDeclarationLink);
      typeCheckingContext.reportTypeError(host, "target of CyvaNia smart reference does not have exactly one link", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145488178", null, errorTarget);
    } else if (!(Objects.equals(SPropertyOperations.getEnum(ListSequence.fromList(SLinkOperations.getChildren(host, LINKS.linkDeclarationLink)).first(), PROPS.metaClass), SEnumOperations.getMember(MetaAdapterFactory.getEnumeration(-4094437568663370681L, -8968368868337559369L, 1084199179703L, "jetbrains.mps.lang.structure.structure.LinkMetaclass"), 1084199179704L, "reference")))) {

      MessageTarget errorTarget;
      errorTarget = new ReferenceMessageTarget(LINKS.linkDeclarationLink);
      typeCheckingContext.reportTypeError(host, "target of CyvaNia smart reference does not have exactly one reference link", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "1313442573145512401", null, errorTarget);
    }

  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.CyvaNiaSmartReference;
  }

  /**
   * Matches CyvaNiaSmartReference and any subconcept. No pattern is involved, hence the null
   * second argument.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * Meta-object handles resolved from language and concept ids by MetaAdapterFactory. The trailing
   * string is the qualified name.
   */
  private static final class CONCEPTS {
    /*package*/
    static final SConcept ConceptDeclaration = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration");
    /*package*/
    static final SConcept CyvaNiaSmartReference = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference");
    /*package*/
    static final SConcept BaseConcept = MetaAdapterFactory.getConcept(-3554657779850784990L, -7236703803128771572L, 1133920641626L, "jetbrains.mps.lang.core.structure.BaseConcept");
  }

  private static final class LINKS {
    /*package*/
    static final SReferenceLink extendsLink = MetaAdapterFactory.getReferenceLink(-4094437568663370681L, -8968368868337559369L, 1071489090640L, 1071489389519L, "extends");
    /*package*/
    static final SContainmentLink implementsLink = MetaAdapterFactory.getContainmentLink(-4094437568663370681L, -8968368868337559369L, 1071489090640L, 1169129564478L, "implements");
    /*package*/
    static final SContainmentLink propertyDeclarationLink = MetaAdapterFactory.getContainmentLink(-4094437568663370681L, -8968368868337559369L, 1169125787135L, 1071489727084L, "propertyDeclaration");
    /*package*/
    static final SContainmentLink linkDeclarationLink = MetaAdapterFactory.getContainmentLink(-4094437568663370681L, -8968368868337559369L, 1169125787135L, 1071489727083L, "linkDeclaration");
  }

  /**
   * metaClass is a property of LinkDeclaration, and it is read from the host's single link
   * declaration.
   */
  private static final class PROPS {
    /*package*/
    static final SProperty metaClass = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1071489288298L, 1071599937831L, "metaClass");
  }

}
