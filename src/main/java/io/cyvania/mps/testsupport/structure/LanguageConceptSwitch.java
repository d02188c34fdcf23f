/*
 * Maps each concept id of one language to a small fixed index so that a switch can dispatch on it.
 * The constructor registers every concept id under its constant and then seals the builder. Both
 * index methods read that sealed index, one by concept id and one by concept.
 */
package io.cyvania.mps.testsupport.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public static final int ArbitraryContainer = 0;
  public static final int AssertMatchVerbose = 1;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(5374536498924507030L, -7254707969036395957L);
    builder.put(6805868710579574869L, ArbitraryContainer);
    builder.put(797107380639005765L, AssertMatchVerbose);
    myIndex = builder.seal();
  }

  /*package*/ int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
