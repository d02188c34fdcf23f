/*
 * Maps a concept to its behavior descriptor. getDescriptor looks the concept up in a static switch
 * index that holds a single concept id, returns the one shared NumberedChild descriptor on a
 * match, and returns null for every other concept.
 */
package io.cyvania.mps.converter.TestRefs.behavior;

import jetbrains.mps.core.aspects.behaviour.BaseBehaviorAspectDescriptor;
import jetbrains.mps.core.aspects.behaviour.api.BHDescriptor;
import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class BehaviorAspectDescriptor extends BaseBehaviorAspectDescriptor {
  /**
   * One instance per aspect descriptor, returned by every matching lookup.
   */
  private final BHDescriptor myNumberedChild__BehaviorDescriptor = new NumberedChild__BehaviorDescriptor();

  public BehaviorAspectDescriptor() {
  }

  @Nullable
  public BHDescriptor getDescriptor(@NotNull SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // The case number is the concept id's position in the array of conceptIndex. A concept not in
    // that array reaches default.
    switch(conceptIndex.index(cncpt)) {
      case 0:
        return this.myNumberedChild__BehaviorDescriptor;
      default:
        return null;
    }
  }

  /**
   * Only one id is held, so case 0 is the only match. This id triple is the same one used for
   * CONCEPT in NumberedChild__BehaviorDescriptor.
   */
  private static final ConceptSwitchIndex conceptIndex = (new ConceptSwitchIndexBuilder()).put(new SConceptId[]{MetaIdFactory.conceptId(-6246383122172392728L, -8552641214997604702L, 6805868710578719281L)}).seal();
}
