/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.model;

/** A node id: decimal digits for a regular id, any other text for a foreign one. Value object. */
public interface SNodeId {
  String toString();
}

