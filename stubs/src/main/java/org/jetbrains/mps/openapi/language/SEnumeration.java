/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.language;

import java.util.List;

public interface SEnumeration extends SDataType {
  List<SEnumerationLiteral> getLiterals();
  SEnumerationLiteral getLiteral(String name);
  SEnumerationLiteral getDefault();
}

