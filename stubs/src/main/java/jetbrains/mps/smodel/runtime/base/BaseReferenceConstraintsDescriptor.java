/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime.base;

import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceScopeProvider;
import org.jetbrains.mps.openapi.language.SReferenceLink;

/** A reference constraint; a subclass with a scope overrides getScopeProvider. */
public class BaseReferenceConstraintsDescriptor implements ReferenceConstraintsDescriptor {
  private final SReferenceLink myLink;

  public BaseReferenceConstraintsDescriptor(SReferenceLink link, ConstraintsDescriptor container, boolean hasScopeProvider, boolean hasReferenceSetHandler) {
    myLink = link;
  }

  public SReferenceLink getReference() {
    return myLink;
  }

  public ReferenceScopeProvider getScopeProvider() {
    return null;
  }
}
