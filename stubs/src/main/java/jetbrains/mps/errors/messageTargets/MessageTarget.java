/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors.messageTargets;

/** The part of a node a message is about: the node itself, a property or a link. */
public interface MessageTarget {
  /** the property or link name; null for the whole node */
  String getRole();
}
