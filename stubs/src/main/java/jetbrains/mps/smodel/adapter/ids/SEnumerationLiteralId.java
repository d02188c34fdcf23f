/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** Value object: a literal of an enumeration. */
public final class SEnumerationLiteralId extends OwnedId<SDataTypeId> {
  public SEnumerationLiteralId(SDataTypeId dataTypeId, long id) {
    super(dataTypeId, id);
  }
}
