/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel;

import java.util.HashMap;
import java.util.Map;

/** Position of each literal id of one enumeration; -1 for any other id. */
public final class EnumerationLiteralsIndex {
  private final Map<Long, Integer> myIndex;

  private EnumerationLiteralsIndex(Map<Long, Integer> index) {
    myIndex = index;
  }

  public static EnumerationLiteralsIndex build(long langHigh, long langLow, long enumId, long... literalIds) {
    Map<Long, Integer> index = new HashMap<>();
    for (int i = 0; i < literalIds.length; i++) {
      index.put(literalIds[i], i);
    }
    return new EnumerationLiteralsIndex(index);
  }

  public int index(long literalId) {
    Integer i = myIndex.get(literalId);
    return i == null ? -1 : i;
  }
}
