/*
 * Maps the language's concept ids to small int constants that the structure and presentation
 * aspects switch on. The constructor registers both concept ids under the language id pair and
 * seals the index. Lookups then work by SConceptId or by concept.
 */
package io.cyvania.mps.converter.deps.OnlyBuiltins.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(7133718065244292964L, -5114116248044653813L);
    builder.put(5735348108768399040L, OnlyBuiltinsContent);
    builder.put(5735348108768398400L, OnlyBuiltinsPartition);
    myIndex = builder.seal();
  }

  int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }

  /**
   * These values must match those passed to builder.put, since both aspects switch on them.
   */
  public static final int OnlyBuiltinsContent = 0;
  public static final int OnlyBuiltinsPartition = 1;

}
