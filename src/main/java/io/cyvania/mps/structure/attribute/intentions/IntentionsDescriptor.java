/*
 * Chooses which intention factories the editor offers for a given concept, and lists every factory
 * in this package. getIntentions finds the concept's position in the static conceptIndex, picks
 * the matching switch case, and stores the resulting array per concept, so each concept goes
 * through the switch at most once per descriptor. getAllIntentions builds a fresh set of all five
 * factories on every call, separate from the cached ones.
 */
package io.cyvania.mps.structure.attribute.intentions;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jetbrains.mps.intentions.AbstractIntentionAspectDescriptor;
import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class IntentionsDescriptor extends AbstractIntentionAspectDescriptor {
  /**
   * A zero-length array has no elements to change, so this one instance serves every concept that
   * has no intentions.
   */
  private static final IntentionFactory[] EMPTY_ARRAY = new IntentionFactory[0];
  /**
   * Keyed by concept; after the first lookup, later calls get the same array, so the same factory
   * instances are reused.
   */
  private Map<SAbstractConcept, IntentionFactory[]> myCached = new HashMap<SAbstractConcept, IntentionFactory[]>();

  @Override
  @Nullable
  public Collection<IntentionFactory> getIntentions(@NotNull SAbstractConcept concept) {
    if (myCached.containsKey(concept)) {
      // Arrays.asList wraps the stored array directly, so the list is fixed-size and holds the
      // factories created on the first lookup.
      return Arrays.asList(myCached.get(concept));
    }
    IntentionFactory[] intentions = EMPTY_ARRAY;
    {
      SAbstractConcept switchConcept = concept;
      // For example, a concept at index position 1 yields two factories, the smart-reference adder
      // and the partition toggle; any result without a case leaves intentions as EMPTY_ARRAY.
      switch (conceptIndex.index(switchConcept)) {
        case 0:
          intentions = new IntentionFactory[]{
            new removeCyvaNiaAttribute_Intention()
          };
          break;
        case 1:
          intentions = new IntentionFactory[]{
            new addCyvaNiaSmartReference_Intention(),
            new toggleCyvaNiaPartition_Intention()
          };
          break;
        case 2:
          intentions = new IntentionFactory[]{
            new toggleCyvaNiaKey_Intention()
          };
          break;
        case 3:
          intentions = new IntentionFactory[]{
            new toggleCyvaNiaOptional_Intention()
          };
          break;
      }
    }
    // Stored even when empty, so concepts with no intentions also skip the switch on later calls.
    myCached.put(concept, intentions);
    return Arrays.asList(intentions);
  }

  @Override
  @NotNull
  public Collection<IntentionFactory> getAllIntentions() {
    // Not cached: each call creates new factories, and each of them builds its own executable
    // lazily.
    return Arrays.asList(new IntentionFactory[]{
      new toggleCyvaNiaKey_Intention(),
      new addCyvaNiaSmartReference_Intention(),
      new removeCyvaNiaAttribute_Intention(),
      new toggleCyvaNiaPartition_Intention(),
      new toggleCyvaNiaOptional_Intention()
    });
  }

  // Index positions correspond to the switch cases in getIntentions
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder()
    .put(new SConceptId[]{
      MetaIdFactory.conceptId(4692288087151495214L, -8432964995663575960L, 6461713321143286046L),
      MetaIdFactory.conceptId(-4094437568663370681L, -8968368868337559369L, 1071489090640L),
      MetaIdFactory.conceptId(-4094437568663370681L, -8968368868337559369L, 1588368162880706270L),
      MetaIdFactory.conceptId(-4094437568663370681L, -8968368868337559369L, 1071489288299L)
    }).seal();
}
