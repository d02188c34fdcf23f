/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour.api;

/** The constructor a node is initialised with; the stand-in has only the default one. */
public interface SConstructor {
}
