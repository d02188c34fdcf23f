/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.typesystem.runtime;

public abstract class AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
}
