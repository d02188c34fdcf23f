/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

public final class MetaIdFactory {
  private MetaIdFactory() {
  }

  public static SLanguageId langId(long high, long low) {
    return new SLanguageId(high, low);
  }

  public static SConceptId conceptId(long langHigh, long langLow, long concept) {
    return new SConceptId(langId(langHigh, langLow), concept);
  }

  public static SDataTypeId dataTypeId(long langHigh, long langLow, long dataType) {
    return new SDataTypeId(langId(langHigh, langLow), dataType);
  }

  public static SPropertyId propId(long langHigh, long langLow, long concept, long property) {
    return new SPropertyId(conceptId(langHigh, langLow, concept), property);
  }

  public static SContainmentLinkId linkId(long langHigh, long langLow, long concept, long link) {
    return new SContainmentLinkId(conceptId(langHigh, langLow, concept), link);
  }

  public static SReferenceLinkId refId(long langHigh, long langLow, long concept, long link) {
    return new SReferenceLinkId(conceptId(langHigh, langLow, concept), link);
  }
}
