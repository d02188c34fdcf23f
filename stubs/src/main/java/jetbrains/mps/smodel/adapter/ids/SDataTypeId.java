/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a data type of a language. */
public final class SDataTypeId {
  private final SLanguageId myLanguageId;
  private final long myId;

  public SDataTypeId(SLanguageId languageId, long id) {
    myLanguageId = languageId;
    myId = id;
  }

  public SLanguageId getLanguageId() {
    return myLanguageId;
  }

  public long getIdValue() {
    return myId;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SDataTypeId && ((SDataTypeId) o).myId == myId && ((SDataTypeId) o).myLanguageId.equals(myLanguageId);
  }

  @Override
  public int hashCode() {
    return myLanguageId.hashCode() * 31 + Long.hashCode(myId);
  }

  @Override
  public String toString() {
    return myLanguageId + "/" + myId;
  }
}
