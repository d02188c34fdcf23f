/*
 * Maps this language's concept identifiers to the small int constants that the structure and
 * presentation aspects switch on. It uses an index that is built and sealed once in the
 * constructor.
 */
package io.cyvania.mps.converter.deps.AnnotationExtends.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public static final int Annotated = 0;
  public static final int AnnotationExtends = 1;

  public LanguageConceptSwitch() {
    // This id pair must match the language pair in each concept descriptor, and each put ties one
    // concept id to its constant.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(967524194216985728L, -6462567504793143210L);
    builder.put(5735348108768411569L, Annotated);
    builder.put(5735348108768411250L, AnnotationExtends);
    myIndex = builder.seal();
  }

  /**
   * This package-private overload serves StructureAspectDescriptor.getDescriptor.
   */
  int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
