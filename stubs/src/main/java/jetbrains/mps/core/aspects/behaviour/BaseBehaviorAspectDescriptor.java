/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour;

import jetbrains.mps.core.aspects.behaviour.api.BHDescriptor;
import jetbrains.mps.smodel.runtime.BehaviorAspectDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public abstract class BaseBehaviorAspectDescriptor implements BehaviorAspectDescriptor {
  /** the behavior of the concept, or null when this language gives it none */
  public abstract BHDescriptor getDescriptor(SAbstractConcept concept);
}
