/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * A reference of a node. It holds the target node itself when it was given one, else a pointer that is resolved in the
 * source node's model and repository.
 */
public class SReferenceImpl implements org.jetbrains.mps.openapi.model.SReference {
  private final SNode mySource;
  private final SReferenceLink myLink;
  private final SNode myTarget;
  private final SNodeReference myPointer;
  private final String myResolveInfo;

  public SReferenceImpl(SNode source, SReferenceLink link, SNode target) {
    mySource = source;
    myLink = link;
    myTarget = target;
    myPointer = null;
    myResolveInfo = target.getName();
  }

  public SReferenceImpl(SNode source, SReferenceLink link, SNodeReference target, String resolveInfo) {
    mySource = source;
    myLink = link;
    myTarget = null;
    myPointer = target;
    myResolveInfo = resolveInfo;
  }

  public SReferenceLink getLink() {
    return myLink;
  }

  public SNode getTargetNode() {
    if (myTarget != null) {
      return myTarget;
    }
    SModel model = mySource.getModel();
    if (model != null && model.getReference().equals(myPointer.getModelReference())) {
      return model.getNode(myPointer.getNodeId());
    }
    SRepository repository = model != null && model.getRepository() != null ? model.getRepository() : SRepositoryImpl.getInstance();
    return myPointer.resolve(repository);
  }

  public SNodeReference getTargetNodeReference() {
    return myTarget != null ? myTarget.getReference() : myPointer;
  }

  public String getResolveInfo() {
    return myTarget != null ? myTarget.getName() : myResolveInfo;
  }
}
