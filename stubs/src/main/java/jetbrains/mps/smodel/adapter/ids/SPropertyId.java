/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a property of a concept. */
public final class SPropertyId {
  private final SConceptId myConceptId;
  private final long myId;

  public SPropertyId(SConceptId conceptId, long id) {
    myConceptId = conceptId;
    myId = id;
  }

  public SConceptId getConceptId() {
    return myConceptId;
  }

  public long getIdValue() {
    return myId;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SPropertyId && ((SPropertyId) o).myId == myId && ((SPropertyId) o).myConceptId.equals(myConceptId);
  }

  @Override
  public int hashCode() {
    return myConceptId.hashCode() * 31 + Long.hashCode(myId);
  }

  @Override
  public String toString() {
    return myConceptId + "/" + myId;
  }
}
