/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.util;

import java.util.ArrayList;
import java.util.Collection;

public class IterableUtil {
  private IterableUtil() {
  }

  /** The iterable itself when it is a collection, else a copy of its elements. */
  public static <T> Collection<T> asCollection(Iterable<T> iterable) {
    if (iterable instanceof Collection) {
      return (Collection<T>) iterable;
    }
    ArrayList<T> result = new ArrayList<T>();
    for (T t : iterable) {
      result.add(t);
    }
    return result;
  }
}
