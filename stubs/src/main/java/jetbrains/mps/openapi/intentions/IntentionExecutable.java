/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.intentions;

import jetbrains.mps.openapi.editor.EditorContext;
import org.jetbrains.mps.openapi.model.SNode;

/** An intention as offered on a node. */
public interface IntentionExecutable {
  String getDescription(SNode node, EditorContext editorContext);

  void execute(SNode node, EditorContext editorContext);

  boolean isApplicable(SNode node, EditorContext editorContext);

  IntentionDescriptor getDescriptor();
}
