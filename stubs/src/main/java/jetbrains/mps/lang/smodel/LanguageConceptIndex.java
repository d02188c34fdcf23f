/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel;

import java.util.Map;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/** The index a language gives each of its own concepts; -1 for any other concept. */
public final class LanguageConceptIndex {
  private final SLanguageId myLanguage;
  private final Map<Long, Integer> myIndex;

  LanguageConceptIndex(SLanguageId language, Map<Long, Integer> index) {
    myLanguage = language;
    myIndex = index;
  }

  public int index(SConceptId id) {
    if (id == null || !myLanguage.equals(id.getLanguageId())) {
      return -1;
    }
    Integer i = myIndex.get(id.getIdValue());
    return i == null ? -1 : i;
  }

  public int index(SAbstractConcept concept) {
    return concept == null ? -1 : index(concept.getId());
  }
}
