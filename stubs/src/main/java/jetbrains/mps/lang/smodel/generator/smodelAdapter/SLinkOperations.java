/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.model.SReference;

public final class SLinkOperations {
  private SLinkOperations() {
  }

  /** the live list of the node's children in the link (adding to it adds a child); empty for a null node */
  public static List<SNode> getChildren(SNode node, SContainmentLink link) {
    return node == null ? new ArrayList<>() : node.getChildren(link);
  }

  public static SNode getTarget(SNode node, SReferenceLink link) {
    return node == null ? null : node.getReferenceTarget(link);
  }

  public static SNode setTarget(SNode node, SReferenceLink link, SNode target) {
    if (node != null) {
      node.setReferenceTarget(link, target);
    }
    return target;
  }

  /** the node's reference in the link points to this node */
  public static boolean hasPointer(SNode node, SReferenceLink link, SNodeReference pointer) {
    SReference reference = node == null ? null : node.getReference(link);
    return reference != null && pointer != null && pointer.equals(reference.getTargetNodeReference());
  }

  /** the targets of the link of each node, in order; unset references are left out */
  public static List<SNode> collect(Iterable<SNode> nodes, SReferenceLink link) {
    List<SNode> result = new ArrayList<>();
    if (nodes != null) {
      for (SNode n : nodes) {
        SNode target = getTarget(n, link);
        if (target != null) {
          result.add(target);
        }
      }
    }
    return result;
  }
}
