/*
 * Maps each concept of the language to its behavior descriptor. Each aspect object creates one
 * instance of each of the nine descriptors and returns the same instance on every lookup.
 * getDescriptor turns the concept into a position through conceptIndex and returns the matching
 * field, or null for a concept whose id is not listed.
 */
package io.cyvania.mps.m3.behavior;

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
   * Created eagerly along with the aspect; the descriptor constructors are package-private, so
   * instances are built here.
   */
  private final BHDescriptor myAnnotation__BehaviorDescriptor = new Annotation__BehaviorDescriptor();
  private final BHDescriptor myClassifier__BehaviorDescriptor = new Classifier__BehaviorDescriptor();
  private final BHDescriptor myConcept__BehaviorDescriptor = new Concept__BehaviorDescriptor();
  private final BHDescriptor myInterface__BehaviorDescriptor = new Interface__BehaviorDescriptor();
  private final BHDescriptor myInterfaceReference__BehaviorDescriptor = new InterfaceReference__BehaviorDescriptor();
  private final BHDescriptor myLanguage__BehaviorDescriptor = new Language__BehaviorDescriptor();
  private final BHDescriptor myLanguageReference__BehaviorDescriptor = new LanguageReference__BehaviorDescriptor();
  private final BHDescriptor myEnumeration__BehaviorDescriptor = new Enumeration__BehaviorDescriptor();
  private final BHDescriptor myIKeyed__BehaviorDescriptor = new IKeyed__BehaviorDescriptor();

  @Nullable
  public BHDescriptor getDescriptor(@NotNull SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // The index is the position of the concept's id in the array at the bottom. For example,
    // Classifier's id is second, so case 1 returns its descriptor. Cases follow the array order,
    // not the field order, which is why Enumeration is case 3.
    switch(conceptIndex.index(cncpt)) {
    case 0:
      return this.myAnnotation__BehaviorDescriptor;
    case 1:
      return this.myClassifier__BehaviorDescriptor;
    case 2:
      return this.myConcept__BehaviorDescriptor;
    case 3:
      return this.myEnumeration__BehaviorDescriptor;
    case 4:
      return this.myIKeyed__BehaviorDescriptor;
    case 5:
      return this.myInterface__BehaviorDescriptor;
    case 6:
      return this.myInterfaceReference__BehaviorDescriptor;
    case 7:
      return this.myLanguage__BehaviorDescriptor;
    case 8:
      return this.myLanguageReference__BehaviorDescriptor;
    // Any concept not listed in conceptIndex falls here and gets no behavior descriptor.
    default:
      return null;
    }
  }

  /**
   * Built once and sealed. Concepts are matched by id, and the order of this array fixes the case
   * numbers in getDescriptor.
   */
  private static final ConceptSwitchIndex conceptIndex = (new ConceptSwitchIndexBuilder()).put(new SConceptId[]{MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 1313442573167736906L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264860434L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264861919L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264873280L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 7434462380790650845L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264863094L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264865491L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264869411L), MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264871634L)}).seal();
}
