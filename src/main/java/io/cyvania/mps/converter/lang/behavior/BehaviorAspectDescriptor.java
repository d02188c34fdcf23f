/*
 * Maps concepts to their behaviour descriptors for the runtime. Only the single concept registered
 * in conceptIndex, the APathConverter concept, gets a descriptor; every other concept gets null.
 */
package io.cyvania.mps.converter.lang.behavior;

import jetbrains.mps.core.aspects.behaviour.BaseBehaviorAspectDescriptor;
import jetbrains.mps.core.aspects.behaviour.api.BHDescriptor;
import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

@SuppressWarnings("ideawarnings")
public final class BehaviorAspectDescriptor extends BaseBehaviorAspectDescriptor {
  /**
   * Created once with the aspect and returned on every lookup, so all nodes of the concept share
   * this one descriptor.
   */
  private final BHDescriptor myAPathConverter__BehaviorDescriptor = new APathConverter__BehaviorDescriptor();

  public BehaviorAspectDescriptor() {
  }

  @Override
  @Nullable
  public BHDescriptor getDescriptor(@NotNull SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return this.myAPathConverter__BehaviorDescriptor;
    }
    return null;
  }

  /**
   * Position in the put array becomes the switch case, so the single concept id here is case 0.
   */
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder().put(new SConceptId[]{MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L)}).seal();
}
