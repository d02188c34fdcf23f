/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.List;

public interface IListSequence<T> extends ISequence<T>, List<T> {
  boolean isEmpty();

  boolean contains(Object o);

  T addElement(T t);

  T insertElement(int index, T t);

  T removeElement(T t);

  T removeElementAt(int index);
}
