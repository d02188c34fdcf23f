/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a reference link of a concept. */
public final class SReferenceLinkId extends OwnedId<SConceptId> {
  public SReferenceLinkId(SConceptId conceptId, long id) {
    super(conceptId, id);
  }

  public SConceptId getConceptId() {
    return myOwner;
  }
}
