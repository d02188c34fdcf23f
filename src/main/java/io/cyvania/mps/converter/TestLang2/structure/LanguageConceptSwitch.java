/*
 * Assigns the twelve concepts of the language small fixed ints and answers which int a concept or
 * concept id carries. The constructor feeds each concept id with its constant into a
 * LanguageConceptIndexBuilder and seals it. Both index methods then ask the sealed index. The
 * constants are the values that other classes switch on.
 */
package io.cyvania.mps.converter.TestLang2.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  /**
   * Built once in the constructor and only read afterwards.
   */
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    // These two longs are the same pair the enumeration descriptors pass as their first two
    // constructor arguments.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(5246965056700566764L, -8948233894167731052L);
    // Each concept id is put with its constant below. ConceptPresentationAspectImpl and
    // StructureAspectDescriptor switch on those constants.
    builder.put(5605122842158742932L, Test2ConceptKeyed);
    builder.put(5605122842158780280L, Test2ConceptUnkeyed);
    builder.put(2585378165973206451L, TestConceptBase);
    builder.put(2585378165973212122L, TestConceptExtends1);
    builder.put(2585378165973223205L, TestConceptExtends2);
    builder.put(2585378165973204903L, TestConceptNoExtends);
    builder.put(2585378165973204112L, TestConceptPlain);
    builder.put(2585378165973214385L, TestInterfaceBase);
    builder.put(2585378165973215387L, TestInterfaceExtends1);
    builder.put(2585378165973215871L, TestInterfaceExtends2);
    builder.put(2585378165973216329L, TestInterfaceExtends3);
    builder.put(2585378165973204308L, TestInterfacePlain);
    // Sealing yields the index the lookup methods read. The constants used above are compile-time
    // constants, so referring to them before their declarations is allowed.
    myIndex = builder.seal();
  }

  /**
   * Package-private lookup by concept id, alongside the public lookup by concept below.
   */
  int index(SConceptId cid) {
    return this.myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return this.myIndex.index(concept);
  }

  /**
   * These values are put by the builder.put calls in the constructor, in the same order, and must
   * stay unique.
   */
  public static final int Test2ConceptKeyed = 0;
  public static final int Test2ConceptUnkeyed = 1;
  public static final int TestConceptBase = 2;
  public static final int TestConceptExtends1 = 3;
  public static final int TestConceptExtends2 = 4;
  public static final int TestConceptNoExtends = 5;
  public static final int TestConceptPlain = 6;
  public static final int TestInterfaceBase = 7;
  public static final int TestInterfaceExtends1 = 8;
  public static final int TestInterfaceExtends2 = 9;
  public static final int TestInterfaceExtends3 = 10;
  public static final int TestInterfacePlain = 11;

}
