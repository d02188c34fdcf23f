/*
 * Maps this language's concept ids to small int constants that the structure and presentation
 * aspects use as switch labels. The builder takes the language's two id halves plus each concept
 * id paired with its constant, and is then sealed into the lookup index.
 */
package io.cyvania.mps.converter.deps.Standalone.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(-5982694731020546937l, -9005844511939925832l);
    builder.put(5735348108768216977l, StandaloneContent);
    builder.put(5735348108768159218l, StandalonePartition);
    builder.put(5735348108768217237l, StandaloneUnrefConcept);
    myIndex = builder.seal();
  }

  int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }

  /**
   * The index returns these values and other classes use them as case labels, so they must stay
   * distinct and match the put calls above.
   */
  public static final int StandaloneContent = 0;
  public static final int StandalonePartition = 1;
  public static final int StandaloneUnrefConcept = 2;
}
