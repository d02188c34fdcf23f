/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.intentions;

import java.util.Collection;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/** The intentions aspect of a language. */
public interface IntentionAspectDescriptor extends ILanguageAspect {
  /** the intentions declared for exactly this concept */
  Collection<IntentionFactory> getIntentions(SAbstractConcept concept);

  Collection<IntentionFactory> getAllIntentions();
}
