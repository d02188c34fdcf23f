/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/** A live view of a collection. A null collection is an empty sequence. */
public class CollectionSequence<T> extends AbstractCollection<T> implements ICollectionSequence<T> {
  private final Collection<T> myCollection;

  protected CollectionSequence(Collection<T> collection) {
    myCollection = collection;
  }

  public static <T> ICollectionSequence<T> fromCollection(Collection<T> collection) {
    if (collection instanceof ICollectionSequence) {
      return (ICollectionSequence<T>) collection;
    }
    return new CollectionSequence<T>(collection == null ? Collections.<T>emptyList() : collection);
  }

  @SafeVarargs
  public static <T> ICollectionSequence<T> fromCollectionAndArray(Collection<T> collection, T... array) {
    collection.addAll(Arrays.asList(array));
    return fromCollection(collection);
  }

  public Iterator<T> iterator() {
    return myCollection.iterator();
  }

  public int size() {
    return myCollection.size();
  }

  public boolean contains(Object o) {
    return myCollection.contains(o);
  }

  public boolean add(T t) {
    return myCollection.add(t);
  }

  public boolean remove(Object o) {
    return myCollection.remove(o);
  }
}
