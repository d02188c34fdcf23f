/*
 * Maps this language's concepts to the dense indexes 0 to 9 that both descriptor classes use as
 * switch labels. The constructor registers each concept id with its constant and seals the
 * builder. After that, the two index methods only delegate lookups to the sealed index.
 */
package io.cyvania.mps.converter.TestCoreRefLang.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public final static int ChildBaseConcept = 0;
  public final static int ChildNamed = 1;
  public final static int EmptyExtendsBaseConcept = 2;
  public final static int EmptyNamed = 3;
  public final static int EmptyNoExtends = 4;
  public final static int PropBoolean = 5;
  public final static int PropInteger = 6;
  public final static int PropString = 7;
  public final static int RefBaseConcept = 8;
  public final static int RefNamed = 9;
  public LanguageConceptSwitch() {
    // The same two longs open every ConceptDescriptorBuilder2 call in StructureAspectDescriptor.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(-6044607335793014739L, -8346067935268483309L);
    // Each id must equal the concept id in its descriptor, for example 5274016881294263049L for
    // ChildBaseConcept. Otherwise, lookups by id miss or hit the wrong case.
    builder.put(5274016881294263049L, ChildBaseConcept);
    builder.put(5274016881294263052L, ChildNamed);
    builder.put(2383283386666531366L, EmptyExtendsBaseConcept);
    builder.put(5274016881294234425L, EmptyNamed);
    builder.put(2383283386666505523L, EmptyNoExtends);
    builder.put(5274016881294255607L, PropBoolean);
    builder.put(5274016881294255604L, PropInteger);
    builder.put(5274016881294246608L, PropString);
    builder.put(5274016881294263055L, RefBaseConcept);
    builder.put(5274016881294263058L, RefNamed);
    myIndex = builder.seal();
  }
  /*package*/int index(SConceptId cid) {
    return myIndex.index(cid);
  }
  /**
   * Lookup by concept, reached through internalIndex.
   */
  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
