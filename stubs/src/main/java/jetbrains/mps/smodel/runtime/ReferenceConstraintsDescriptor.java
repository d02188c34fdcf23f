/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import org.jetbrains.mps.openapi.language.SReferenceLink;

public interface ReferenceConstraintsDescriptor {
  SReferenceLink getReference();

  /** null when this constraint gives no scope */
  ReferenceScopeProvider getScopeProvider();
}
