/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A sequence over an iterable. The operations that return a sequence are lazy: they read their
 * source each time the result is iterated.
 */
public interface ISequence<T> extends Iterable<T> {

  /**
   * This stub declares only some of the operations of MPS's ISequence; others that the library
   * offers, such as take, skip, sort, reverse, any and all, are absent here.
   */
  default <U> ISequence<U> select(final ISelector<T, U> selector) {
    final ISequence<T> src = this;
    return Sequence.lazy(() -> new Iterator<U>() {
      private final Iterator<T> it = src.iterator();

      public boolean hasNext() {
        return it.hasNext();
      }

      public U next() {
        return selector.select(it.next());
      }
    });
  }

  default ISequence<T> where(final IWhereFilter<T> filter) {
    final ISequence<T> src = this;
    return Sequence.lazy(() -> new Sequence.Filtered<T>(src.iterator()) {
      protected boolean accept(T t) {
        return filter.accept(t);
      }
    });
  }

  default <U> ISequence<U> translate(final ITranslator2<T, U> translator) {
    final ISequence<T> src = this;
    return Sequence.lazy(() -> new Iterator<U>() {
      private final Iterator<T> outer = src.iterator();
      private Iterator<U> inner = Collections.emptyIterator();

      public boolean hasNext() {
        while (!inner.hasNext()) {
          if (!outer.hasNext()) {
            return false;
          }
          Iterable<U> next = translator.translate(outer.next());
          inner = next == null ? Collections.<U>emptyIterator() : next.iterator();
        }
        return true;
      }

      public U next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        return inner.next();
      }
    });
  }

  default ISequence<T> concat(final ISequence<? extends T> that) {
    final ISequence<T> src = this;
    return Sequence.lazy(() -> new Iterator<T>() {
      private Iterator<? extends T> it = src.iterator();
      private boolean second = false;

      public boolean hasNext() {
        if (!it.hasNext() && !second) {
          second = true;
          it = that == null ? Collections.<T>emptyIterator() : that.iterator();
        }
        return it.hasNext();
      }

      public T next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        return it.next();
      }
    });
  }

  default ISequence<T> distinct() {
    final ISequence<T> src = this;
    return Sequence.lazy(() -> new Sequence.Filtered<T>(src.iterator()) {
      private final Set<T> seen = new LinkedHashSet<T>();

      protected boolean accept(T t) {
        return seen.add(t);
      }
    });
  }

  @SuppressWarnings("unchecked")
  default <U> ISequence<U> ofType(final Class<U> type) {
    return (ISequence<U>) where((T t) -> type.isInstance(t));
  }

  default T first() {
    Iterator<T> it = iterator();
    return it.hasNext() ? it.next() : null;
  }

  default T last() {
    T last = null;
    for (T t : this) {
      last = t;
    }
    return last;
  }

  default int count() {
    int n = 0;
    for (Iterator<T> it = iterator(); it.hasNext(); it.next()) {
      n++;
    }
    return n;
  }

  default boolean isEmpty() {
    return !iterator().hasNext();
  }

  default boolean isNotEmpty() {
    return !isEmpty();
  }

  default boolean contains(Object o) {
    for (T t : this) {
      if (o == null ? t == null : o.equals(t)) {
        return true;
      }
    }
    return false;
  }

  default IListSequence<T> toListSequence() {
    ArrayList<T> list = new ArrayList<T>();
    for (T t : this) {
      list.add(t);
    }
    return ListSequence.fromList(list);
  }

  default void visitAll(IVisitor<T> visitor) {
    for (T t : this) {
      visitor.visit(t);
    }
  }
}
