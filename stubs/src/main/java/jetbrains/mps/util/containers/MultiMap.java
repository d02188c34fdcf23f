/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Keys, in insertion order, each with the collection of values put under it. */
public class MultiMap<K, V> {
  private final Map<K, Collection<V>> myMap = new LinkedHashMap<K, Collection<V>>();

  public void putValue(K key, V value) {
    myMap.computeIfAbsent(key, k -> createCollection()).add(value);
  }

  public Set<Map.Entry<K, Collection<V>>> entrySet() {
    return myMap.entrySet();
  }

  protected Collection<V> createCollection() {
    return new ArrayList<V>();
  }
}
