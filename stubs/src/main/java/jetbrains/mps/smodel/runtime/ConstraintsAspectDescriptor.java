/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public interface ConstraintsAspectDescriptor extends ILanguageAspect {
  ConstraintsDescriptor getConstraints(SAbstractConcept concept);
}
