/*
 * Checks that the concept declaration holding an attributed-concept entry descends, through its
 * extends chain, from the node that a fixed pointer in jetbrains.mps.lang.core.structure names.
 * The rule runs on each node whose concept is AttributeInfo_AttributedConcept or a subconcept of
 * it. It warns on that node when the chain never reaches the pointer.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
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

/**
 * Flags the attributed-concept part of an attribute declaration whose concept does not extend
 * NodeAttribute, i.e. an attribute of properties or links rather than of nodes.
 */
public class onlyAnnotateNodes_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public onlyAnnotateNodes_NonTypesystemRule() {
  }

  /**
   * For example, if A extends B and B extends the target, the second step matches and the method
   * returns before warning. If A extends B and B extends A, seen rejects A when it comes round
   * again, the loop ends, and the warning is issued.
   */
  public void applyRule(final SNode attributedConcept, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Walks the extends chain of the declaration that holds this attribute info. The set stops the
    // walk on a cycle.
    Set<SNode> seen = new HashSet<SNode>();
    // Only the extends link is followed, so implemented interfaces are not walked. When there is
    // no enclosing concept declaration, declaration starts as null and the loop does not run,
    // which leads straight to the warning.
    for (SNode declaration = SNodeOperations.getNodeAncestor(attributedConcept, CONCEPTS.ConceptDeclaration$Ow, false, false); declaration != null && seen.add(declaration); declaration = SLinkOperations.getTarget(declaration, LINKS.extends$Zs)) {
      // Matching goes by pointer value, not by node identity, so a declaration loaded as a
      // different node object still matches. The starting declaration is compared too, before its
      // parent.
      if (Objects.equals(SNodeOperations.getPointer(declaration), new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "3364660638048049748"))) {
        return;
      }
    }

    // A node target puts the warning on the whole attributed-concept node rather than on one of
    // its properties.
    MessageTarget errorTarget = new NodeMessageTarget();
    // Only a warning, like dontAnnotateAnnotations: the declaration stays accepted.
    typeCheckingContext.reportWarning(attributedConcept, "CyvaNia only supports annotations on nodes", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7879919636607880005", null, errorTarget);
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.AttributeInfo_AttributedConcept$Ka;
  }

  /**
   * Subconcepts count as applicable, and no pattern match data is passed on.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * The extends reference of a concept declaration, which gives each step of the walk.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink extends$Zs = MetaAdapterFactory.getReferenceLink(-4094437568663370681L, -8968368868337559369L, 1071489090640L, 1071489389519L, "extends");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept ConceptDeclaration$Ow = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration");
    /*package*/ static final SConcept AttributeInfo_AttributedConcept$Ka = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 6054523464627964745L, "jetbrains.mps.lang.structure.structure.AttributeInfo_AttributedConcept");
  }
}
