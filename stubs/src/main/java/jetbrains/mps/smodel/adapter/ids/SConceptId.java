/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a concept of a language. */
public final class SConceptId extends OwnedId<SLanguageId> {
  public SConceptId(SLanguageId languageId, long id) {
    super(languageId, id);
  }

  public SLanguageId getLanguageId() {
    return myOwner;
  }
}
