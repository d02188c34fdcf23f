/*
 * Answers which intentions apply to a concept. getIntentions finds the concept's position in
 * conceptIndex, picks the factories for that position, and stores the array in myCached so later
 * requests skip the lookup. getAllIntentions lists the three factories once each.
 */
package io.cyvania.mps.converter.lang.intentions;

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

/**
 * Offers each export and import command the intention that carries it out, and caches the result
 * per concept. Both import commands read nodes the same way and share one intention.
 */
public final class IntentionsDescriptor extends AbstractIntentionAspectDescriptor {
  /**
   * Shared result for concepts outside conceptIndex, so a miss allocates no new array.
   */
  private static final IntentionFactory[] EMPTY_ARRAY = new IntentionFactory[0];
  /**
   * Filled on the first request for each concept, misses included; entries are never removed, so a
   * concept keeps getting the same factory objects.
   */
  private Map<SAbstractConcept, IntentionFactory[]> myCached = new HashMap<SAbstractConcept, IntentionFactory[]>();

  @Override
  @Nullable
  public Collection<IntentionFactory> getIntentions(@NotNull SAbstractConcept concept) {
    if (myCached.containsKey(concept)) {
      return Arrays.asList(myCached.get(concept));
    }
    // Any index without a case, such as that of a concept missing from conceptIndex, leaves this
    // empty result.
    IntentionFactory[] intentions = EMPTY_ARRAY;
    {
      SAbstractConcept switchConcept = concept;
      // Case numbers are positions in conceptIndex.
      switch (conceptIndex.index(switchConcept)) {
        case 0:
          intentions = new IntentionFactory[]{
            new exportInstances_Intention()
          };
          break;
        case 1:
        case 3:
          intentions = new IntentionFactory[]{
            new importFromJson_Intention()
          };
          break;
        case 2:
          intentions = new IntentionFactory[]{
            new exportLanguages_Intention()
          };
          break;
      }
    }
    // An ExportInstanceToJson asked for twice gets the same exportInstances_Intention object both
    // times.
    myCached.put(concept, intentions);
    return Arrays.asList(intentions);
  }

  @Override
  @NotNull
  public Collection<IntentionFactory> getAllIntentions() {
    // Built anew on each call, so these factories are separate objects from those held in
    // myCached.
    return Arrays.asList(new IntentionFactory[]{
      new exportInstances_Intention(),
      new exportLanguages_Intention(),
      new importFromJson_Intention()
    });
  }

  // ExportInstanceToJson, ImportInstanceFromJson, ExportLanguageToJson, ImportLanguageFromJson
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder()
    .put(new SConceptId[]{
      MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 3631234780355716573L),
      MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 5028875375328515023L),
      MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 8551466651976015093L),
      MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 630989536496859751L)
    }).seal();
}
