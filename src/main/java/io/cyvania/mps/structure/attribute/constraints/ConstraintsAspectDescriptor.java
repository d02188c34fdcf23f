/*
 * Returns the constraints descriptor for a concept of this language. Only the
 * CyvaNiaSmartReference concept has custom constraints. Every other concept gets a default
 * descriptor built for that concept.
 */
package io.cyvania.mps.structure.attribute.constraints;

import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseConstraintsDescriptor;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Chooses the constraints descriptor for each concept.
 */
public class ConstraintsAspectDescriptor extends BaseConstraintsAspectDescriptor {
  public ConstraintsAspectDescriptor() {
  }

  @Override
  public ConstraintsDescriptor getConstraints(SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // index gives the position of the concept in the array that conceptIndex was built from.
    // Concepts not in the array fall to the default branch.
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return new CyvaNiaSmartReference_Constraints();
      default:
    }
    // A new default descriptor is built on every call, for any concept without its own rule.
    return new BaseConstraintsDescriptor(concept);
  }

  /**
   * The single entry uses the same three ids as CyvaNiaSmartReference in its constraints class, so
   * it is case 0.
   */
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder().put(new SConceptId[]{MetaIdFactory.conceptId(4692288087151495214L, -8432964995663575960L, 6461713321117473366L)}).seal();
}
