/*
 * Maps the concept ids of one language, given by the pair of longs, to switch indices. Its single
 * entry maps one concept id to 0, and the index is then sealed.
 */
package io.cyvania.mps.converter.TestCustomDatatype.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public static final int TestCustomDatatype = 0;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(1248652840808367494L, -6255057526098796186L);
    // This id must equal the concept id passed to the TestCustomDatatype builder in the structure
    // descriptor.
    builder.put(6200568964418669084L, TestCustomDatatype);
    myIndex = builder.seal();
  }

  /*package*/ int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
