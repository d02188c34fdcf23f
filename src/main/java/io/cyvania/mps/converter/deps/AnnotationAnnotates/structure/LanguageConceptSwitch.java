/*
 * Maps this language's concepts, given as an SConceptId or an SAbstractConcept, to the int
 * constants the descriptor switches use.
 */
package io.cyvania.mps.converter.deps.AnnotationAnnotates.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public static final int AnnotationAnnotates = 0;

  public LanguageConceptSwitch() {
    // The builder is keyed by the language id pair, so put takes only the concept part, here under
    // index 0.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(1092807639052406592L, -7879947804157039388L);
    builder.put(5735348108768410502L, AnnotationAnnotates);
    myIndex = builder.seal();
  }

  /*package*/ int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
