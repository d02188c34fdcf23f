/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.intentions;

import jetbrains.mps.openapi.intentions.IntentionAspectDescriptor;

public abstract class AbstractIntentionAspectDescriptor implements IntentionAspectDescriptor {
}
