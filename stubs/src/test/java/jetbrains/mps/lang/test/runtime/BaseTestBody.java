/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import jetbrains.mps.project.Project;
import jetbrains.mps.smodel.SNodeIdImpl;
import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.SReferenceImpl;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SReference;

/**
 * The body of one test: {@code myModel} is the test's transient model, into which
 * {@link #addNodeById} copies roots of the test model.
 */
public class BaseTestBody {
  protected final SModel myModel;
  protected final Project myProject;
  private final TransformationTest myOwner;
  /** original node of the test model -> its copy in myModel */
  private final Map<SNode, SNode> myCopies = new IdentityHashMap<>();
  private final Map<String, SNode> myCopiesById = new HashMap<>();

  public BaseTestBody(TransformationTest owner) {
    myOwner = owner;
    myModel = owner.getTransientModel();
    myProject = owner.getProject();
  }

  /**
   * Copies the root with this id, with its whole subtree, into myModel. References to copied
   * nodes point to the copies (also between roots copied one after the other); other references
   * stay as they are.
   */
  public void addNodeById(String id) throws Exception {
    SNode original = getRealNodeById(id);
    if (original == null) {
      throw new IllegalArgumentException("no node " + id + " in " + myOwner.getModelDescriptor().getReference());
    }
    SNode copy = copy(original);
    myModel.addRootNode(copy);
    for (SNode node : myCopies.values()) {
      for (SReference reference : new ArrayList<>(node.getReferences())) {
        SNode target = reference.getTargetNode();
        if (target != null && myCopies.containsKey(target)) {
          node.setReferenceTarget(reference.getLink(), myCopies.get(target));
        }
      }
    }
  }

  /** the copy of the node with this id; it stays reachable when the test deletes it */
  public SNode getNodeById(String id) {
    return myCopiesById.get(id);
  }

  /** the node with this id in the test model itself */
  public SNode getRealNodeById(String id) {
    return myOwner.getModelDescriptor().getNode(SNodeIdImpl.fromString(id));
  }

  private SNode copy(SNode original) {
    SNode copy = new SNodeImpl(original.getConcept(), original.getNodeId());
    myCopies.put(original, copy);
    myCopiesById.put(original.getNodeId().toString(), copy);
    for (SProperty property : original.getProperties()) {
      copy.setProperty(property, original.getProperty(property));
    }
    for (SReference reference : original.getReferences()) {
      SNode target = reference.getTargetNode();
      copy.setReference(reference.getLink(), target != null ? new SReferenceImpl(copy, reference.getLink(), target)
          : new SReferenceImpl(copy, reference.getLink(), reference.getTargetNodeReference(), reference.getResolveInfo()));
    }
    for (SNode child : original.getChildren()) {
      copy.addChild(child.getContainmentLink(), copy(child));
    }
    return copy;
  }
}
