/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.model;

import org.jetbrains.mps.openapi.language.SReferenceLink;

public interface SReference {
  SReferenceLink getLink();
  /** the target, resolved in the source node repository; null when it does not resolve */
  SNode getTargetNode();
  SNodeReference getTargetNodeReference();
  String getResolveInfo();
}

