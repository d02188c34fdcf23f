/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

public interface ITranslator2<S, T> {
  Iterable<T> translate(S s);
}
