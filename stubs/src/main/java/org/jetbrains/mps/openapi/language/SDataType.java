/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.language;

public interface SDataType {
  /** the stored text of a value */
  String toString(Object value);
}

