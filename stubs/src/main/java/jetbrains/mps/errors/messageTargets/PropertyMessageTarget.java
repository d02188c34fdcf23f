/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors.messageTargets;

import org.jetbrains.mps.openapi.language.SProperty;

public class PropertyMessageTarget implements MessageTarget {
  private final SProperty myProperty;

  public PropertyMessageTarget(SProperty property) {
    myProperty = property;
  }

  public String getRole() {
    return myProperty.getName();
  }

  @Override
  public String toString() {
    return "property " + getRole();
  }
}
