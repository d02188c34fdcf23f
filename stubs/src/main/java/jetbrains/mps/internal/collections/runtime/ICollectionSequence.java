/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.Collection;

public interface ICollectionSequence<T> extends ISequence<T>, Collection<T> {
  boolean isEmpty();

  boolean contains(Object o);
}
