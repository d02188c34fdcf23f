package io.cyvania.mps.converter.TestLang2.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Maps this language's concept ids to the dense ints 0 to 11, which are used as switch labels.
 */
public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(5246965056700566764L, -8948233894167731052L);
    // Each number put here must equal the matching constant below. ConceptPresentationAspectImpl
    // switches on those constants, so renumbering one side alone breaks the lookup.
    builder.put(5605122842158742932L, 0);
    builder.put(5605122842158780280L, 1);
    builder.put(2585378165973206451L, 2);
    builder.put(2585378165973212122L, 3);
    builder.put(2585378165973223205L, 4);
    builder.put(2585378165973204903L, 5);
    builder.put(2585378165973204112L, 6);
    builder.put(2585378165973214385L, 7);
    builder.put(2585378165973215387L, 8);
    builder.put(2585378165973215871L, 9);
    builder.put(2585378165973216329L, 10);
    builder.put(2585378165973204308L, 11);
    myIndex = builder.seal();
  }

  /**
   * This package-private overload looks up by the concept id. The public overload takes the
   * concept itself.
   */
  int index(SConceptId cid) {
    return this.myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return this.myIndex.index(concept);
  }

  /**
   * These values mirror the builder.put calls in the constructor, in the same order, and must stay
   * unique.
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
