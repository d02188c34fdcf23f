/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import java.util.Objects;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeId;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.module.SRepository;

/** A node by model reference and node id. Value object. */
public class SNodePointer implements SNodeReference {
  private final SModelReference myModel;
  private final SNodeId myNode;

  public SNodePointer(String modelReference, String nodeId) {
    this(modelReference == null ? null : SModelReferenceImpl.parse(modelReference), nodeId == null ? null : SNodeIdImpl.fromString(nodeId));
  }

  public SNodePointer(SModelReference model, SNodeId node) {
    myModel = model;
    myNode = node;
  }

  public SNode resolve(SRepository repository) {
    if (myModel == null || myNode == null || repository == null) {
      return null;
    }
    // The repository is read without checking for a read action, which MPS requires before a
    // repository's models are looked up.
    SModel model = repository.getModel(myModel);
    return model == null ? null : model.getNode(myNode);
  }

  public SModelReference getModelReference() {
    return myModel;
  }

  public SNodeId getNodeId() {
    return myNode;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SNodeReference && Objects.equals(((SNodeReference) o).getModelReference(), myModel) && Objects.equals(((SNodeReference) o).getNodeId(), myNode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(myModel, myNode);
  }

  @Override
  public String toString() {
    return myModel + "/" + myNode;
  }
}
