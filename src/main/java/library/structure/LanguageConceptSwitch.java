/*
 * Gives each of the library language's five concepts a fixed index from 0 to 4, which the
 * structure descriptor switches on. The builder takes the language id pair, then each concept id
 * with its constant, and is sealed before use. The constants must stay equal to the case labels
 * that use them.
 */
package library.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  public static final int Book = 0;
  public static final int GuideBookWriter = 1;
  public static final int Library = 2;
  public static final int SpecialistBookWriter = 3;
  public static final int Writer = 4;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(6016699907172547702L, -8392967463662190336L);
    builder.put(-2586398959035250261L, Book);
    builder.put(5582093394551743417L, GuideBookWriter);
    builder.put(8699141150639200771L, Library);
    builder.put(-6164790151171141319L, SpecialistBookWriter);
    builder.put(-6308996964629185163L, Writer);
    myIndex = builder.seal();
  }

  /*package*/ int index(SConceptId cid) {
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
}
