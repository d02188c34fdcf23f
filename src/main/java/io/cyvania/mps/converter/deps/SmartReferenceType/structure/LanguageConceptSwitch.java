/*
 * Turns a concept id or concept of this language into the int constants 0 or 1 that the descriptor
 * classes switch on. The builder is keyed by the same id pair that the concept descriptors use,
 * and it is sealed in the constructor.
 */
package io.cyvania.mps.converter.deps.SmartReferenceType.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;

@SuppressWarnings("unused")
public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(-6043832806635320305L, -4738092535927190462L);
    builder.put(5735348108768418284L, SmartReferenceType);
    builder.put(5735348108768418389L, StandalonePartitionReference);
    myIndex = builder.seal();
  }

  /*package*/int index(jetbrains.mps.smodel.adapter.ids.SConceptId cid) {return myIndex.index(cid);}

  public int index(org.jetbrains.mps.openapi.language.SAbstractConcept c) {return myIndex.index(c);}

  /**
   * These values must stay equal to the ones given to builder.put, or the switch statements will
   * pick the wrong concept.
   */
  public static final int SmartReferenceType = 0;
  public static final int StandalonePartitionReference = 1;
}
