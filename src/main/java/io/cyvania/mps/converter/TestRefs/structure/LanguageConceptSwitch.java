/*
 * Maps this language's concept ids to the dense indices 0 to 4 so other classes can switch on
 * them. The constructor registers each concept id and then seals the index, and both index
 * overloads delegate to it.
 */
package io.cyvania.mps.converter.TestRefs.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    // The two longs are the language id pair that every concept descriptor repeats.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(-6246383122172392728L, -8552641214997604702L);
    builder.put(6805868710578719235L, AChild);
    builder.put(6805868710578719305L, AChildReference);
    builder.put(6805868710578699820L, Container);
    builder.put(6805868710578719257L, NamedChild);
    builder.put(6805868710578719281L, NumberedChild);
    myIndex = builder.seal();
  }
  int index(SConceptId cid) {
    return myIndex.index(cid);
  }
  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }


  
  /**
   * Each constant must equal its put value above and the case labels of both getDescriptor
   * switches.
   */
  public static final int AChild = 0;


  
  public static final int AChildReference = 1;


  
  public static final int Container = 2;


  
  public static final int NamedChild = 3;


  
  public static final int NumberedChild = 4;

}
