/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.module.SRepository;

public final class SPointerOperations {
  private SPointerOperations() {
  }

  public static SModel resolveModel(SModelReference reference, SRepository repository) {
    return reference == null || repository == null ? null : repository.getModel(reference);
  }

  public static SNode resolveNode(SNodeReference reference, SRepository repository) {
    return reference == null ? null : reference.resolve(repository);
  }
}
