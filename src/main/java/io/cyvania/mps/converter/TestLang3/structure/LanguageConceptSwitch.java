/*
 * Assigns each concept of the language a fixed small integer so callers can switch on concepts.
 * The constructor registers thirteen concept ids against the constants and seals the index. The
 * two index overloads then answer lookups by concept id or by concept object.
 */
package io.cyvania.mps.converter.TestLang3.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  /**
   * These constants are passed to builder.put in the constructor. ConceptPresentationAspectImpl
   * relies on the same numbering.
   */
  public static final int Test3ConceptBase = 0;
  /**
   * The constants run from 0 to 12 with no gaps or repeats, one per put call, so no two concepts
   * share a switch case.
   */
  public static final int Test3ConceptExtends1 = 1;
  public static final int Test3ConceptExtends2 = 2;
  public static final int Test3ConceptKeyed = 3;
  public static final int Test3ConceptUnkeyed = 4;
  public static final int Test3InterfaceBase = 5;
  public static final int Test3Properties = 6;
  public static final int TestConceptNoExtends = 7;
  public static final int TestConceptPlain = 8;
  public static final int TestInterfaceExtends1 = 9;
  public static final int TestInterfaceExtends2 = 10;
  public static final int TestInterfaceExtends3 = 11;
  public static final int TestInterfacePlain = 12;

  public LanguageConceptSwitch() {
    // These two longs identify the language and are the same pair used by every descriptor here.
    // Each put then binds one concept id within it.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(690335673155669713L, -4702743004172194567L);
    // Each concept id is mapped to its constant. For example, 7272917167317845756L maps to
    // Test3Properties.
    builder.put(2585378165973206451L, Test3ConceptBase);
    builder.put(2585378165973212122L, Test3ConceptExtends1);
    builder.put(2585378165973223205L, Test3ConceptExtends2);
    builder.put(5605122842158742932L, Test3ConceptKeyed);
    builder.put(5605122842158780280L, Test3ConceptUnkeyed);
    builder.put(2585378165973214385L, Test3InterfaceBase);
    builder.put(7272917167317845756L, Test3Properties);
    builder.put(2585378165973204903L, TestConceptNoExtends);
    builder.put(2585378165973204112L, TestConceptPlain);
    builder.put(2585378165973215387L, TestInterfaceExtends1);
    builder.put(2585378165973215871L, TestInterfaceExtends2);
    builder.put(2585378165973216329L, TestInterfaceExtends3);
    builder.put(2585378165973204308L, TestInterfacePlain);
    // The builder is local, so the set of registered ids is fixed once the index is sealed and
    // stored.
    this.myIndex = builder.seal();
  }

  /**
   * This package-private overload takes a concept id, while the public one below takes a concept
   * object. Both delegate to the same sealed index.
   */
  int index(SConceptId concept) {
    return this.myIndex.index(concept);
  }

  public int index(SAbstractConcept concept) {
    return this.myIndex.index(concept);
  }
}
