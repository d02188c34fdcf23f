/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a literal of an enumeration. */
public final class SEnumerationLiteralId {
  private final SDataTypeId myDataTypeId;
  private final long myId;

  public SEnumerationLiteralId(SDataTypeId dataTypeId, long id) {
    myDataTypeId = dataTypeId;
    myId = id;
  }

  public SDataTypeId getDataTypeId() {
    return myDataTypeId;
  }

  public long getIdValue() {
    return myId;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SEnumerationLiteralId && ((SEnumerationLiteralId) o).myId == myId && ((SEnumerationLiteralId) o).myDataTypeId.equals(myDataTypeId);
  }

  @Override
  public int hashCode() {
    return myDataTypeId.hashCode() * 31 + Long.hashCode(myId);
  }

  @Override
  public String toString() {
    return myDataTypeId + "/" + myId;
  }
}
