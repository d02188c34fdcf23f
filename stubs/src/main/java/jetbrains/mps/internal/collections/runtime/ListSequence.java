/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A live view of a list: changes go to the list it wraps. A null list is an empty sequence. */
public class ListSequence<T> extends AbstractList<T> implements IListSequence<T> {
  private final List<T> myList;

  protected ListSequence(List<T> list) {
    myList = list;
  }

  public static <T> IListSequence<T> fromList(List<T> list) {
    if (list instanceof IListSequence) {
      return (IListSequence<T>) list;
    }
    return new ListSequence<T>(list == null ? Collections.<T>emptyList() : list);
  }

  @SafeVarargs
  public static <T> IListSequence<T> fromListAndArray(List<T> list, T... array) {
    list.addAll(Arrays.asList(array));
    return fromList(list);
  }

  public T get(int index) {
    return myList.get(index);
  }

  public int size() {
    return myList.size();
  }

  public T set(int index, T t) {
    return myList.set(index, t);
  }

  public void add(int index, T t) {
    myList.add(index, t);
  }

  public T remove(int index) {
    return myList.remove(index);
  }

  public boolean remove(Object o) {
    return myList.remove(o);
  }

  public T addElement(T t) {
    myList.add(t);
    return t;
  }

  public T insertElement(int index, T t) {
    myList.add(index, t);
    return t;
  }

  public T removeElement(T t) {
    myList.remove(t);
    return t;
  }

  public T removeElementAt(int index) {
    return myList.remove(index);
  }
}
