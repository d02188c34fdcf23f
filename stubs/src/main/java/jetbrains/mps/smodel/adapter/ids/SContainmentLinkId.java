/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a containment link of a concept. */
public final class SContainmentLinkId extends OwnedId<SConceptId> {
  public SContainmentLinkId(SConceptId conceptId, long id) {
    super(conceptId, id);
  }

  public SConceptId getConceptId() {
    return myOwner;
  }
}
