/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors.messageTargets;

import org.jetbrains.mps.openapi.language.SAbstractLink;

/** A reference or child link of the node. */
public class ReferenceMessageTarget implements MessageTarget {
  private final SAbstractLink myLink;

  public ReferenceMessageTarget(SAbstractLink link) {
    myLink = link;
  }

  public String getRole() {
    return myLink.getName();
  }

  @Override
  public String toString() {
    return "link " + getRole();
  }
}
