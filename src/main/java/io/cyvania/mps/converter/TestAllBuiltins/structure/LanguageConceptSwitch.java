/*
 * Assigns each of the six concepts of this language a fixed index from 0 to 5. The structure and
 * presentation aspects use these indices as switch labels. The constructor fills a sealed index
 * keyed by the language id pair and one concept id per constant.
 */
package io.cyvania.mps.converter.TestAllBuiltins.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public static final int ContainsNode = 0;
  public static final int ExtendsNode = 1;
  public static final int HasBuiltinProps = 2;
  public static final int HasJsonProp = 3;
  public static final int ImplementsINamed = 4;
  public static final int RefersINamed = 5;
  
  public LanguageConceptSwitch() {
    // This pair must equal the first two longs in every concept descriptor of
    // StructureAspectDescriptor, or lookups miss.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(2336959040328123356L, -5106815920945208708L);
    builder.put(1313442573157525044L, ContainsNode);
    builder.put(1313442573157524603L, ExtendsNode);
    builder.put(1313442573157525034L, HasBuiltinProps);
    builder.put(1313442573157524713L, HasJsonProp);
    builder.put(1313442573157524710L, ImplementsINamed);
    builder.put(1313442573157525047L, RefersINamed);
    // Sealing ends setup, and afterwards only lookups are made.
    myIndex = builder.seal();
  }
  
  /**
   * Package-private overload taking a bare concept id, used by
   * StructureAspectDescriptor.getDescriptor.
   */
  int index(SConceptId cid) {
    return myIndex.index(cid);
  }
  
  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
