/*
 * Maps this language's concepts, by id or by concept object, to the int indexes that both aspect
 * classes switch on; the constructor registers InterfaceExtends as 0 and seals the index.
 */
package io.cyvania.mps.converter.deps.InterfaceExtends.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public static final int InterfaceExtends = 0;

  public LanguageConceptSwitch() {
    // The two longs match the language part that StructureAspectDescriptor passes to
    // ConceptDescriptorBuilder2 for this concept.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(7373630991168719312L, -8050260234151376779L);
    builder.put(5735348108768414973L, InterfaceExtends);
    myIndex = builder.seal();
  }

  /*package*/ int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
