/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.core.aspects.behaviour.api.BHDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public interface BehaviorAspectDescriptor extends ILanguageAspect {
  BHDescriptor getDescriptor(SAbstractConcept concept);
}
