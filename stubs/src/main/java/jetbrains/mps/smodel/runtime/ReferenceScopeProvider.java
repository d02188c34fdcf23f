/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.scope.Scope;
import org.jetbrains.mps.openapi.model.SNodeReference;

public interface ReferenceScopeProvider {
  Scope createScope(ReferenceConstraintsContext context);

  /** the node of the constraints model that declares the scope */
  SNodeReference getSearchScopeValidatorNode();
}
