/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import org.jetbrains.mps.openapi.model.SNode;

public interface PropertyConstraintsDescriptor {
  boolean isGetterDefined();

  /** the value the getter computes for the node */
  Object getValue(SNode node);
}
