/*
 * Maps the language's concept ids to the dense integers 0 to 9 so they can serve as switch labels.
 * The constructor registers each concept id under its constant within the language's id pair, then
 * seals the builder into a LanguageConceptIndex. The two index methods look up a concept either by
 * its SConceptId or by the concept object.
 */
package io.cyvania.mps.converter.TestLang.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Switch index over the language's own concepts
 */
public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  /**
   * These constants serve as case labels in ConceptPresentationAspectImpl.getDescriptor and
   * StructureAspectDescriptor.getDescriptor, so they must stay distinct compile-time constants.
   */
  public final static int TestConceptBase = 0;
  public final static int TestConceptExtends1 = 1;
  public final static int TestConceptExtends2 = 2;
  public final static int TestConceptNoExtends = 3;
  public final static int TestConceptPlain = 4;
  public final static int TestInterfaceBase = 5;
  public final static int TestInterfaceExtends1 = 6;
  public final static int TestInterfaceExtends2 = 7;
  public final static int TestInterfaceExtends3 = 8;
  public final static int TestInterfacePlain = 9;

  public LanguageConceptSwitch() {
    // The two longs are the same language id pair that both enumeration descriptors pass to their
    // base class.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(633509417807397927l, -4950154984751249623l);
    builder.put(2585378165973206451l, TestConceptBase);
    builder.put(2585378165973212122l, TestConceptExtends1);
    builder.put(2585378165973223205l, TestConceptExtends2);
    builder.put(2585378165973204903l, TestConceptNoExtends);
    builder.put(2585378165973204112l, TestConceptPlain);
    builder.put(2585378165973214385l, TestInterfaceBase);
    builder.put(2585378165973215387l, TestInterfaceExtends1);
    builder.put(2585378165973215871l, TestInterfaceExtends2);
    builder.put(2585378165973216329l, TestInterfaceExtends3);
    builder.put(2585378165973204308l, TestInterfacePlain);
    // No concepts are registered after sealing. A new concept therefore needs a distinct constant
    // above, a put call before this line, and a case in each switch that uses these constants.
    myIndex = builder.seal();
  }

  /*package*/int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
