/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

/** Keeps the elements that are not null. */
public class NotNullWhereFilter<T> implements IWhereFilter<T> {
  public boolean accept(T t) {
    return t != null;
  }
}
