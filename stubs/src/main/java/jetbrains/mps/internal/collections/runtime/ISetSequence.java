/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.Set;

/** Equal to any set with the same elements. */
public interface ISetSequence<T> extends ISequence<T>, Set<T> {
  boolean isEmpty();

  boolean contains(Object o);

  T addElement(T t);
}
