/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

/** Sequences over any iterable; a null iterable is an empty sequence. */
public class Sequence<T> implements ISequence<T> {
  private final Supplier<Iterator<T>> mySource;

  protected Sequence(Supplier<Iterator<T>> source) {
    mySource = source;
  }

  public Iterator<T> iterator() {
    return mySource.get();
  }

  public static <T> ISequence<T> fromIterable(final Iterable<T> iterable) {
    if (iterable instanceof ISequence) {
      return (ISequence<T>) iterable;
    }
    if (iterable == null) {
      return lazy(Collections::<T>emptyIterator);
    }
    return lazy(iterable::iterator);
  }

  public static <T> ISequence<T> singleton(T t) {
    return fromIterable(Collections.singletonList(t));
  }

  static <T> ISequence<T> lazy(Supplier<Iterator<T>> source) {
    return new Sequence<T>(source);
  }

  /** An iterator over the elements of another that pass accept. */
  abstract static class Filtered<T> implements Iterator<T> {
    private final Iterator<T> mySrc;
    private T myNext;
    private boolean myReady;

    Filtered(Iterator<T> src) {
      mySrc = src;
    }

    protected abstract boolean accept(T t);

    public boolean hasNext() {
      while (!myReady && mySrc.hasNext()) {
        T t = mySrc.next();
        if (accept(t)) {
          myNext = t;
          myReady = true;
        }
      }
      return myReady;
    }

    public T next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      myReady = false;
      return myNext;
    }
  }
}
