/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

import jetbrains.mps.smodel.adapter.structure.types.SDataTypeAdapter;
import jetbrains.mps.smodel.adapter.structure.types.SEnumerationLiteralAdapter;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;

/** The ids of meta objects that the open API does not show. */
public final class MetaIdHelper {
  private MetaIdHelper() {
  }

  public static SDataTypeId getDataType(SDataType dataType) {
    return ((SDataTypeAdapter) dataType).getId();
  }

  public static SEnumerationLiteralId getEnumerationLiteral(SEnumerationLiteral literal) {
    return ((SEnumerationLiteralAdapter) literal).getId();
  }
}
