/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.intentions;

import jetbrains.mps.openapi.intentions.IntentionDescriptor;
import jetbrains.mps.openapi.intentions.Kind;
import org.jetbrains.mps.openapi.model.SNodeReference;

public abstract class AbstractIntentionDescriptor implements IntentionDescriptor {
  protected AbstractIntentionDescriptor(Kind kind, boolean availableInChildNodes, SNodeReference intentionNode) {
  }
}
