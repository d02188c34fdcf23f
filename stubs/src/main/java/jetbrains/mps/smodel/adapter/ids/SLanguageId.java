/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

import java.util.UUID;

/** A language id: the UUID of the language module. Value object. */
public final class SLanguageId {
  private final UUID myId;

  public SLanguageId(UUID id) {
    myId = id;
  }

  public SLanguageId(long high, long low) {
    this(new UUID(high, low));
  }

  public static SLanguageId deserialize(String text) {
    return new SLanguageId(UUID.fromString(text));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SLanguageId && ((SLanguageId) o).myId.equals(myId);
  }

  @Override
  public int hashCode() {
    return myId.hashCode();
  }

  @Override
  public String toString() {
    return myId.toString();
  }
}
