/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.model;

import org.jetbrains.mps.openapi.module.SRepository;

/** Value object (equals/hashCode by model reference and node id). */
public interface SNodeReference {
  SNode resolve(SRepository repository);
  SModelReference getModelReference();
  SNodeId getNodeId();
}

