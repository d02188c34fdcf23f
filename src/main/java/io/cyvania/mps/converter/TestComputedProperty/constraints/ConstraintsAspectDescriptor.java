/*
 * Maps a concept to its constraints descriptor through a sealed index switch that holds only the
 * ComputedProp concept id. That concept gets a fresh ComputedProp_Constraints, and every other
 * concept gets a plain BaseConstraintsDescriptor.
 */
package io.cyvania.mps.converter.TestComputedProperty.constraints;

import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseConstraintsDescriptor;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConstraintsAspectDescriptor extends BaseConstraintsAspectDescriptor {

  public ConstraintsDescriptor getConstraints(final SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // Index 0 is the position of the single id passed to the builder below, so any unlisted
    // concept falls through to the default case.
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return new ComputedProp_Constraints();
      default:
    }

    return new BaseConstraintsDescriptor(concept);
  }
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder().put(new SConceptId[]{MetaIdFactory.conceptId(6951621183005345890L, -6777925717862892690L, 431394310313282270L)}).seal();
}
