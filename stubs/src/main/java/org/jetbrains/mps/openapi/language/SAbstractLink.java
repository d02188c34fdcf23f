/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.language;

public interface SAbstractLink extends SConceptFeature {
  SAbstractConcept getTargetConcept();
  boolean isOptional();
}

