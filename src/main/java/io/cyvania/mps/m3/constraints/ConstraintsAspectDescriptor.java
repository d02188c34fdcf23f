/*
 * Hands out the constraints descriptor for each concept of this language. conceptIndex turns the
 * concept's id into a position, and the switch maps that position to a newly created descriptor.
 * Any concept not in the index gets a plain BaseConstraintsDescriptor with no rules of its own.
 */
package io.cyvania.mps.m3.constraints;

import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseConstraintsDescriptor;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConstraintsAspectDescriptor extends BaseConstraintsAspectDescriptor {
  public ConstraintsAspectDescriptor() {
  }

  @Override
  public ConstraintsDescriptor getConstraints(SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // Case numbers are positions in the array given to conceptIndex, so the two must stay in the
    // same order; for example the second id, the one used for the Concept concept, yields case 1.
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return new Annotation_Constraints();
      case 1:
        return new Concept_Constraints();
      case 2:
        return new InterfaceReference_Constraints();
      case 3:
        return new Link_Constraints();
      case 4:
        return new Property_Constraints();
      default:
    }
    // Reached for any concept outside the index, because the default branch is empty and falls out
    // of the switch.
    return new BaseConstraintsDescriptor(concept);
  }

  /**
   * Built and sealed once when the class loads; each entry is the language id pair plus the
   * concept id used in that descriptor class's CONCEPTS holder.
   */
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder().put(new SConceptId[]{MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 1313442573167736906L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264861919L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264865491L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264859051L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264858738L)}).seal();
}
