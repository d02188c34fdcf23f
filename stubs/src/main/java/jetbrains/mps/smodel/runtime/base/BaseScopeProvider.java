/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime.base;

import jetbrains.mps.scope.Scope;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsContext;
import jetbrains.mps.smodel.runtime.ReferenceScopeProvider;
import org.jetbrains.mps.openapi.model.SNodeReference;

public abstract class BaseScopeProvider implements ReferenceScopeProvider {
  public abstract Scope createScope(ReferenceConstraintsContext context);

  public SNodeReference getSearchScopeValidatorNode() {
    return null;
  }
}
