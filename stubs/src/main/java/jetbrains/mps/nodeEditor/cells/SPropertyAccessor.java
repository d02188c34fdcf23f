/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

import jetbrains.mps.smodel.constraints.ModelConstraints;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/** Reads a property of a node as the constraints give it, so computed properties show their values. */
public class SPropertyAccessor implements ModelAccessor {
  private final SNode myNode;
  private final SProperty myProperty;

  public SPropertyAccessor(SNode node, SProperty property) {
    myNode = node;
    myProperty = property;
  }

  public String getText() {
    return ModelConstraints.getPropertyValue(myNode, myProperty);
  }
}
