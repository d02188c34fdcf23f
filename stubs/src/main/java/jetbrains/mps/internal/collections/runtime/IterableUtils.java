/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.internal.collections.runtime;

public class IterableUtils {
  private IterableUtils() {
  }

  /** The elements' text, separated by the separator. */
  public static String join(Iterable<?> iterable, String separator) {
    StringBuilder sb = new StringBuilder();
    if (iterable != null) {
      boolean first = true;
      for (Object o : iterable) {
        if (!first) {
          sb.append(separator);
        }
        first = false;
        sb.append(o);
      }
    }
    return sb.toString();
  }
}
