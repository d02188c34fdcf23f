/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour.api;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * A behavior method. Two methods are equal when their ids are equal, so an override (which keeps
 * the id of the method it overrides) equals that method.
 */
public interface SMethod<T> {
  String getName();

  String getId();

  boolean isAbstract();

  /**
   * Calls the most specific implementation for the node's concept: the concept itself, then its
   * super concepts and interfaces, BaseConcept last. A null node gives null.
   */
  T invoke(SNode node, Object... parameters);
}
