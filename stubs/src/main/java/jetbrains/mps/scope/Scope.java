/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.scope;

import org.jetbrains.mps.openapi.model.SNode;

/** The nodes a reference may point to, with the text that names each. */
public abstract class Scope {
  /** the candidates whose reference text starts with the prefix (all of them for null or "") */
  public abstract Iterable<SNode> getAvailableElements(String prefix);

  /** the text that names the node in this scope, or null when it is not a candidate */
  public abstract String getReferenceText(SNode contextNode, SNode node);
}
