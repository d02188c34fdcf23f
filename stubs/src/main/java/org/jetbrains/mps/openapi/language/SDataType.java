/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.language;

import jetbrains.mps.smodel.adapter.ids.SDataTypeId;

public interface SDataType {
  SDataTypeId getId();
  String getName();
  /** parses the stored text of a property of this type into its value (String, Integer, Boolean or SEnumerationLiteral) */
  Object fromString(String text);
  /** the stored text of a value */
  String toString(Object value);
}

