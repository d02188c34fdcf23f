/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel;

import java.util.Map;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/** Position of a concept in the list it was built from; -1 for any other concept. */
public final class ConceptSwitchIndex {
  private final Map<SConceptId, Integer> myIndex;

  ConceptSwitchIndex(Map<SConceptId, Integer> index) {
    myIndex = index;
  }

  public int index(SAbstractConcept concept) {
    return concept == null ? -1 : index(concept.getId());
  }

  public int index(SConceptId id) {
    Integer i = myIndex.get(id);
    return i == null ? -1 : i;
  }
}
