/*
 * Maps this language's concept ids to small int constants that the structure and presentation
 * aspects switch on. The constructor registers each id under its constant and seals the index. The
 * two index methods then look it up, one by id and one by concept object.
 */
package io.cyvania.mps.specific.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch()  {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(0xe92f782f6faf41c2L, 0xbf762b1a350c0516L);
    builder.put(3546057254284151452L, ConceptDescription);
    builder.put(6625720587540499017L, ShortDescription);
    builder.put(6625720587540499008L, VirtualPackage);
    myIndex = builder.seal();
  }

  int index(SConceptId id) {
    return myIndex.index(id);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }

  /**
   * These values must match the ones given to builder.put above, since callers switch on them.
   */
  public static final int ConceptDescription = 0;
  public static final int ShortDescription = 1;
  public static final int VirtualPackage = 2;
}
