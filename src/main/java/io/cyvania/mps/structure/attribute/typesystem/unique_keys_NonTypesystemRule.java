/*
 * Reports a duplicate-key error on each ICyvaNiaKey node, or node of a subconcept, whose key is
 * also held by another key node in the same model. Every time applyRule runs, it walks all roots
 * of the model and their descendants again. With n key nodes, a full check therefore makes n
 * passes over the model.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import java.util.Objects;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.internal.collections.runtime.ITranslator2;
import jetbrains.mps.internal.collections.runtime.IWhereFilter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Flags every CyvaNia key that another key node of the same model (one language's structure)
 * also holds.
 */
public class unique_keys_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public unique_keys_NonTypesystemRule() {
  }

  public void applyRule(final SNode iCyvaNiaKey, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // The key is read once and captured for the filter below.
    final String key = SPropertyOperations.getString(iCyvaNiaKey, PROPS.key$MnvH);
    // An unset key is left to check_ICyvaNiaKey and never counts as a duplicate.
    if (key == null) {
      return;
    }
    // Every key node of the model is visited, attributes included; each node in a clash gets its
    // own error.
    if (ListSequence.fromList(SNodeOperations.getModel(iCyvaNiaKey).getRootNodes()).translate(new ITranslator2<SNode, SNode>() {
      public Iterable<SNode> translate(SNode it) {
        return SNodeOperations.getNodeDescendants(it, CONCEPTS.ICyvaNiaKey$j3, true, new SAbstractConcept[]{});
      }
    }).where(new IWhereFilter<SNode>() {
      public boolean accept(SNode it) {
        // The node is excluded by identity, so its own key never counts against it. Keys are
        // compared with Objects.equals, which is exact and case-sensitive: "id" and "ID" do not
        // clash, but two empty "" keys do, because only null is skipped above.
        return it != iCyvaNiaKey && Objects.equals(SPropertyOperations.getString(it, PROPS.key$MnvH), key);
      }
    }).isNotEmpty()) {
      // The error is put on the whole key node, not on its key property.
      MessageTarget errorTarget = new NodeMessageTarget();
      typeCheckingContext.reportTypeError(iCyvaNiaKey, "duplicate key", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "7272917167306690699", null, errorTarget);
    }
  }

  /**
   * Uses the same interface concept as the key-format rule, so both rules run on the same nodes.
   */
  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.ICyvaNiaKey$j3;
  }

  /**
   * Subconcepts of the key interface are included, and no pattern data is passed on.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  /**
   * Has the same ids as the key property that the key-format rule checks.
   */
  private static final class PROPS {
    /*package*/ static final SProperty key$MnvH = MetaAdapterFactory.getProperty(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, 7205279169712116354L, "key");
  }

  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept ICyvaNiaKey$j3 = MetaAdapterFactory.getInterfaceConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, "io.cyvania.mps.structure.attribute.structure.ICyvaNiaKey");
  }
}
