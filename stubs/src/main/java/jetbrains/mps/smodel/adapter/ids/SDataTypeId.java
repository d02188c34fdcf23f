/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a data type of a language. */
public final class SDataTypeId extends OwnedId<SLanguageId> {
  public SDataTypeId(SLanguageId languageId, long id) {
    super(languageId, id);
  }

  public SLanguageId getLanguageId() {
    return myOwner;
  }
}
