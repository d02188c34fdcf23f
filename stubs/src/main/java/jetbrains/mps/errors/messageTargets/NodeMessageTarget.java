/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors.messageTargets;

public class NodeMessageTarget implements MessageTarget {
  public String getRole() {
    return null;
  }

  @Override
  public String toString() {
    return "node";
  }
}
