/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import org.jetbrains.mps.openapi.module.SModuleReference;

/** "uuid(name)" of a module. Two references are equal when their ids are. */
public final class ModuleReference implements SModuleReference {
  private final String myId;
  private final String myName;

  public ModuleReference(String id, String name) {
    myId = id;
    myName = name;
  }

  public static ModuleReference parse(String text) {
    int open = text.indexOf('(');
    if (open < 0 || !text.endsWith(")")) {
      return new ModuleReference(text, null);
    }
    return new ModuleReference(text.substring(0, open), text.substring(open + 1, text.length() - 1));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ModuleReference && ((ModuleReference) o).myId.equals(myId);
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
