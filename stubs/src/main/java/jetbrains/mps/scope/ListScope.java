/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.scope;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.mps.openapi.model.SNode;

/** A scope over a fixed list of nodes, each named by getName. */
public abstract class ListScope extends Scope {
  private final List<SNode> myElements = new ArrayList<SNode>();

  public ListScope(Iterable<? extends SNode> elements) {
    if (elements != null) {
      for (SNode node : elements) {
        if (node != null && !myElements.contains(node)) {
          myElements.add(node);
        }
      }
    }
  }

  public abstract String getName(SNode child);

  /** A scope whose candidates are named by their name property. */
  public static ListScope forNamedElements(Iterable<SNode> elements) {
    return new ListScope(elements) {
      public String getName(SNode child) {
        return child.getName();
      }
    };
  }

  public Iterable<SNode> getAvailableElements(String prefix) {
    List<SNode> result = new ArrayList<SNode>();
    for (SNode node : myElements) {
      String name = getName(node);
      if (prefix == null || prefix.isEmpty() || name != null && name.startsWith(prefix)) {
        result.add(node);
      }
    }
    return result;
  }

  public String getReferenceText(SNode contextNode, SNode node) {
    return myElements.contains(node) ? getName(node) : null;
  }
}
