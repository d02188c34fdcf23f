/*
 * Maps this language's one concept, ComputedProp, to index 0 through a sealed
 * LanguageConceptIndex, which the structure and presentation descriptors switch on to pick their
 * results.
 */
package io.cyvania.mps.converter.TestComputedProperty.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(6951621183005345890L, -6777925717862892690L);
    builder.put(431394310313282270L, ComputedProp);
    // Sealing after the only put makes the index complete before either index method is called.
    myIndex = builder.seal();
  }

  int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }

  public static final int ComputedProp = 0;

}
