/*
 * Maps this language's concept ids to the constants SubA, SubB and XXSuper so that descriptors can
 * dispatch with a switch; the index is built and sealed once, in the constructor.
 */
package io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    // The two longs are the same language id as in Language, and each put binds one concept id to
    // its constant.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(0x44b96222a1ce437cL, 0xa4027c62f0d897e5L);
    builder.put(8318254426088394190L, SubA);
    builder.put(8318254426088394193L, SubB);
    builder.put(8318254426088394196L, XXSuper);
    myIndex = builder.seal();
  }

  int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept c) {
    return myIndex.index(c);
  }

  public static final int SubA = 0;
  public static final int SubB = 1;
  public static final int XXSuper = 2;
}
