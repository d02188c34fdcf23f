/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a property of a concept. */
public final class SPropertyId extends OwnedId<SConceptId> {
  public SPropertyId(SConceptId conceptId, long id) {
    super(conceptId, id);
  }

  public SConceptId getConceptId() {
    return myOwner;
  }
}
