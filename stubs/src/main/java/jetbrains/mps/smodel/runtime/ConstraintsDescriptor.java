/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;

/** The constraints a concept declares itself (not those it inherits). */
public interface ConstraintsDescriptor {
  /** null when the concept declares no constraint on the property */
  PropertyConstraintsDescriptor getProperty(SProperty property);

  /** null when the concept declares no constraint on the reference */
  ReferenceConstraintsDescriptor getReference(SReferenceLink link);
}
