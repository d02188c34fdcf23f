/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.util;

public interface Computable<T> {
  T compute();
}
