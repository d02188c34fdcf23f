/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.model;

/** Value object; toString gives the persisted form "r:uuid(name)". */
public interface SModelReference {
  String getModelName();
  /** "r:uuid" */
  String getModelId();
}

