/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

public interface ReferenceConstraintsDescriptor {
  /** null when this constraint gives no scope */
  ReferenceScopeProvider getScopeProvider();
}
