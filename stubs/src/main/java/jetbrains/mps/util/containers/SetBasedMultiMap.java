/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.util.containers;

import java.util.Collection;
import java.util.LinkedHashSet;

/** A MultiMap that keeps each value once per key. */
public class SetBasedMultiMap<K, V> extends MultiMap<K, V> {
  @Override
  protected Collection<V> createCollection() {
    return new LinkedHashSet<V>();
  }
}
