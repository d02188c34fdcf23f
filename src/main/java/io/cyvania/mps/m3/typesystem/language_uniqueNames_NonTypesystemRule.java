/*
 * Reports a "duplicate name" error on every entity of a Language node whose non-null name is
 * shared with another entity of that same Language. The checker chooses the rule through
 * getApplicableConcept and isApplicableAndPattern and then invokes applyRule on the matched node.
 * applyRule builds a MultiMap from name to entities and then walks only the names bound to more
 * than one entity. Entities with no name take no part.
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

public class language_uniqueNames_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public language_uniqueNames_NonTypesystemRule() {
  }

  /**
   * Example: entities Person, Address, Person give Person two nodes and Address one, so both
   * Person entities are flagged and Address is left alone.
   */
  public void applyRule(final SNode language, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Collects entities under their names in one pass, so clashes are found without comparing
    // every pair.
    final MultiMap<String, SNode> names = new MultiMap<String, SNode>();
    ListSequence.fromList(SLinkOperations.getChildren(language, LINKS.entities$O185)).visitAll(new IVisitor<SNode>() {
      public void visit(SNode it) {
        String name = SPropertyOperations.getString(it, PROPS.name$MnvL);
        // A null name is not recorded, so unnamed entities are never reported as duplicates.
        if (name != null) {
          names.putValue(name, it);
        }
      }
    });
    // Only names with two or more entities survive the filter.
    for (Map.Entry<String, Collection<SNode>> entry : SetSequence.fromSet(names.entrySet()).<Map.Entry<String, Collection<SNode>>>where(new IWhereFilter<Map.Entry<String, Collection<SNode>>>() {
      public boolean accept(Map.Entry<String, Collection<SNode>> it) {
        return CollectionSequence.fromCollection(it.getValue()).count() > 1;
      }
    })) {
      // Each entity in a clashing group is flagged, so every copy shows the error at its own node.
      for (SNode value : CollectionSequence.fromCollection(entry.getValue())) {
        // The error marks the entity node as a whole.
        final MessageTarget errorTarget = new NodeMessageTarget();
        // The model reference and id string tie the message to this rule's declaration; the null
        // argument attaches no quick fix.
        typeCheckingContext.reportTypeError(value, "duplicate name", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7272917167306690699", null, errorTarget);
      }
    }
  }


  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.Language$mX;
  }

  /**
   * True for Language and any sub-concept; no pattern is captured.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  /**
   * False means rules for super-concepts still apply alongside this one.
   */
  public boolean overrides() {
    return false;
  }

  /**
   * Holds the entities containment link of Language, built from fixed ids and resolved once when
   * this holder class loads.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink entities$O185 = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2656571587264870511L, "entities");
  }

  /**
   * Uses the same name property constant as the other uniqueness rules, whose ids belong to a
   * language other than the one declaring Language.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Language$mX = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
  }
}
