/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.typesystem.runtime;

import jetbrains.mps.typesystem.inference.TypeCheckingContext;
import org.jetbrains.mps.openapi.model.SNode;

/** A check that reports messages on the nodes it applies to. */
public interface NonTypesystemRule_Runtime {
  void applyRule(SNode node, TypeCheckingContext typeCheckingContext, IsApplicableStatus status);

  IsApplicableStatus isApplicableAndPattern(SNode node);

  boolean overrides();
}
