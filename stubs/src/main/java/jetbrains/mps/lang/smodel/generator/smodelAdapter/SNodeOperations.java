/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.SRepositoryImpl;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;

public final class SNodeOperations {
  private SNodeOperations() {
  }

  /** the concept's declaration node in its language's structure model, or null */
  @SuppressWarnings("unchecked")
  public static <T extends SNode> T asNode(SAbstractConcept concept) {
    SNodeReference source = concept == null ? null : concept.getSourceNode();
    return source == null ? null : (T) source.resolve(SRepositoryImpl.getInstance());
  }

  /** the node itself; ClassCastException when it is not an instance of the concept */
  public static SNode cast(SNode node, SAbstractConcept concept) {
    if (node != null && !isInstanceOf(node, concept)) {
      throw new ClassCastException(node.getConcept().getQualifiedName() + " is not " + concept.getQualifiedName());
    }
    return node;
  }

  public static void deleteNode(SNode node) {
    if (node == null) {
      return;
    }
    if (node.getParent() != null) {
      node.getParent().removeChild(node);
    } else if (node.getModel() != null) {
      node.getModel().removeRootNode(node);
    }
  }

  public static SConcept getConcept(SNode node) {
    return node == null ? null : node.getConcept();
  }

  public static SModel getModel(SNode node) {
    return node == null ? null : node.getModel();
  }

  /**
   * The nearest ancestor that is an instance of the concept (any, when null); the node itself counts with inclusion;
   * with root, only a root counts.
   */
  public static SNode getNodeAncestor(SNode node, SAbstractConcept concept, boolean inclusion, boolean root) {
    SNode n = node == null ? null : inclusion ? node : node.getParent();
    for (; n != null; n = n.getParent()) {
      if ((concept == null || isInstanceOf(n, concept)) && (!root || n.getParent() == null)) {
        return n;
      }
    }
    return null;
  }

  /** the descendants that are instances of the concept (any, when null), in document order; not below a stop concept */
  public static List<SNode> getNodeDescendants(SNode node, SAbstractConcept concept, boolean inclusion, SAbstractConcept[] stopConcepts) {
    List<SNode> result = new ArrayList<>();
    if (node != null) {
      if (inclusion && (concept == null || isInstanceOf(node, concept))) {
        result.add(node);
      }
      descendants(node, concept, stopConcepts, result);
    }
    return result;
  }

  private static void descendants(SNode node, SAbstractConcept concept, SAbstractConcept[] stopConcepts, List<SNode> into) {
    for (SNode child : node.getChildren()) {
      if (concept == null || isInstanceOf(child, concept)) {
        into.add(child);
      }
      boolean stop = false;
      for (SAbstractConcept s : stopConcepts == null ? new SAbstractConcept[0] : stopConcepts) {
        stop |= isInstanceOf(child, s);
      }
      if (!stop) {
        descendants(child, concept, stopConcepts, into);
      }
    }
  }

  public static SNodeReference getPointer(SNode node) {
    return node == null ? null : node.getReference();
  }

  public static boolean isInstanceOf(SNode node, SAbstractConcept concept) {
    return node != null && concept != null && node.getConcept().isSubConceptOf(concept);
  }

  public static Iterable<SNode> ofConcept(Iterable<SNode> nodes, SAbstractConcept concept) {
    List<SNode> result = new ArrayList<>();
    if (nodes != null) {
      for (SNode n : nodes) {
        if (isInstanceOf(n, concept)) {
          result.add(n);
        }
      }
    }
    return result;
  }
}
