/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** A live view of a set: changes go to the set it wraps. A null set is an empty sequence. */
public class SetSequence<T> extends AbstractSet<T> implements ISetSequence<T> {
  private final Set<T> mySet;

  protected SetSequence(Set<T> set) {
    mySet = set;
  }

  public static <T> ISetSequence<T> fromSet(Set<T> set) {
    if (set instanceof ISetSequence) {
      return (ISetSequence<T>) set;
    }
    return new SetSequence<T>(set == null ? Collections.<T>emptySet() : set);
  }

  @SafeVarargs
  public static <T> ISetSequence<T> fromSetAndArray(Set<T> set, T... array) {
    set.addAll(Arrays.asList(array));
    return fromSet(set);
  }

  public static <T> ISetSequence<T> fromSetWithValues(Set<T> set, Iterable<? extends T> values) {
    if (values != null) {
      for (T t : values) {
        set.add(t);
      }
    }
    return fromSet(set);
  }

  public Iterator<T> iterator() {
    return mySet.iterator();
  }

  public int size() {
    return mySet.size();
  }

  public boolean contains(Object o) {
    return mySet.contains(o);
  }

  public boolean add(T t) {
    return mySet.add(t);
  }

  public boolean remove(Object o) {
    return mySet.remove(o);
  }

  public T addElement(T t) {
    mySet.add(t);
    return t;
  }
}
