/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import org.jetbrains.mps.openapi.model.SModelReference;

/** "r:uuid(name)". Two references are equal when their ids are. */
public final class SModelReferenceImpl implements SModelReference {
  private final String myId;
  private final String myName;

  public SModelReferenceImpl(String modelId, String modelName) {
    myId = modelId;
    myName = modelName;
  }

  /** "r:uuid(name)" or "r:uuid"; IllegalArgumentException for any other text */
  public static SModelReferenceImpl parse(String text) {
    String t = text == null ? "" : text.trim();
    int open = t.indexOf('(');
    String id = open < 0 ? t : t.substring(0, open);
    String name = null;
    if (open >= 0) {
      if (!t.endsWith(")")) {
        throw new IllegalArgumentException("not a model reference: " + text);
      }
      name = t.substring(open + 1, t.length() - 1);
    }
    if (!id.startsWith("r:") || id.length() == 2) {
      throw new IllegalArgumentException("not a model reference: " + text);
    }
    return new SModelReferenceImpl(id, name);
  }

  public String getModelName() {
    return myName;
  }

  public String getModelId() {
    return myId;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SModelReference && ((SModelReference) o).getModelId().equals(myId);
  }

  @Override
  public int hashCode() {
    return myId.hashCode();
  }

  @Override
  public String toString() {
    return myName == null ? myId : myId + "(" + myName + ")";
  }
}
