/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import org.jetbrains.mps.openapi.model.SNodeId;

/** A node id: a long (written in decimal) or, for a foreign id, any other text. Value object. */
public final class SNodeIdImpl implements SNodeId {
  private final String myText;
  private final Long myValue;

  private SNodeIdImpl(String text, Long value) {
    myText = text;
    myValue = value;
  }

  public static SNodeIdImpl regular(long value) {
    return new SNodeIdImpl(Long.toString(value), value);
  }

  public static SNodeIdImpl fromString(String text) {
    try {
      return regular(Long.parseLong(text));
    } catch (NumberFormatException e) {
      return new SNodeIdImpl(text, null);
    }
  }

  /** the long of a regular id, or null for a foreign one */
  public Long getIdValue() {
    return myValue;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SNodeIdImpl && ((SNodeIdImpl) o).myText.equals(myText);
  }

  @Override
  public int hashCode() {
    return myText.hashCode();
  }

  @Override
  public String toString() {
    return myText;
  }
}
