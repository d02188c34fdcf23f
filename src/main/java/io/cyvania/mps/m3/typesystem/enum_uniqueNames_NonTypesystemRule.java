/*
 * Reports a "duplicate name" error on every literal of an Enumeration whose non-null name also
 * appears on another literal of the same Enumeration. The checker selects the rule via
 * getApplicableConcept and isApplicableAndPattern and then calls applyRule with the matched node.
 * applyRule collects the literals into a MultiMap keyed by name and afterwards visits only the
 * keys with more than one literal. Literals without a name are ignored and so cannot clash.
 */
package io.cyvania.mps.m3.typesystem;

import java.util.Collection;
import java.util.Map;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.internal.collections.runtime.CollectionSequence;
import jetbrains.mps.internal.collections.runtime.IVisitor;
import jetbrains.mps.internal.collections.runtime.IWhereFilter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;
import jetbrains.mps.util.containers.MultiMap;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public class enum_uniqueNames_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public enum_uniqueNames_NonTypesystemRule() {
  }

  /**
   * Example: literals RED, GREEN, RED form the groups RED with two nodes and GREEN with one, so
   * both RED literals are flagged and GREEN is not.
   */
  public void applyRule(final SNode enumeration, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Groups literals by name in one pass, avoiding a pairwise comparison of all literals.
    final MultiMap<String, SNode> names = new MultiMap<String, SNode>();
    ListSequence.fromList(SLinkOperations.getChildren(enumeration, LINKS.literals$Qxdx)).visitAll(new IVisitor<SNode>() {
      public void visit(SNode it) {
        String name = SPropertyOperations.getString(it, PROPS.name$MnvL);
        // Unnamed literals are skipped, so several literals with a null name raise nothing.
        if (name != null) {
          names.putValue(name, it);
        }
      }
    });
    // Only names shared by at least two literals pass; unique names produce no message.
    for (Map.Entry<String, Collection<SNode>> entry : SetSequence.fromSet(names.entrySet()).<Map.Entry<String, Collection<SNode>>>where(new IWhereFilter<Map.Entry<String, Collection<SNode>>>() {
      public boolean accept(Map.Entry<String, Collection<SNode>> it) {
        return CollectionSequence.fromCollection(it.getValue()).count() > 1;
      }
    })) {
      // All literals of a clashing group get the error, not just the later ones, so each copy is
      // marked where it stands.
      for (SNode value : CollectionSequence.fromCollection(entry.getValue())) {
        // The message is attached to the literal node as a whole.
        final MessageTarget errorTarget = new NodeMessageTarget();
        // The model reference and id string point the message at this rule's declaration, and null
        // means no quick fix is offered.
        typeCheckingContext.reportTypeError(value, "duplicate name", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613496462", null, errorTarget);
      }
    }
  }


  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.Enumeration$b0;
  }

  /**
   * Accepts Enumeration and its sub-concepts, with no captured pattern.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  /**
   * False keeps rules for super-concepts active next to this one.
   */
  public boolean overrides() {
    return false;
  }

  /**
   * Holds the literals containment link of Enumeration, created from fixed ids when this holder
   * class first loads.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink literals$Qxdx = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264873280L, 2656571587264874244L, "literals");
  }

  /**
   * The same name property constant as in the other uniqueness rules, declared under a language id
   * different from the Enumeration's.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Enumeration$b0 = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264873280L, "io.cyvania.mps.m3.structure.Enumeration");
  }
}
