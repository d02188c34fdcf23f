/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.intentions;

/** What an intention is; its factory (IntentionFactory) gives its name. */
public interface IntentionDescriptor {
}
