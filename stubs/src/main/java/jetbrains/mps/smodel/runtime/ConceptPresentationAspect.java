/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public interface ConceptPresentationAspect extends ILanguageAspect {
  /** null when the concept is not one of this language's */
  ConceptPresentation getDescriptor(SAbstractConcept concept);
}
