/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.intentions;

import java.util.Collection;
import jetbrains.mps.openapi.editor.EditorContext;
import org.jetbrains.mps.openapi.model.SNode;

/** Makes the executables of one intention for a node. */
public interface IntentionFactory {
  /** the intention's name */
  String getPresentation();

  Collection<IntentionExecutable> instances(SNode node, EditorContext context);
}
