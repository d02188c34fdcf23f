/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class SConceptOperations {
  private SConceptOperations() {
  }

  /** "" when the concept has none */
  public static String conceptAlias(SAbstractConcept concept) {
    return concept == null ? null : concept.getConceptAlias();
  }

  public static boolean isSubConceptOf(SAbstractConcept concept, SAbstractConcept superConcept) {
    return concept != null && superConcept != null && concept.isSubConceptOf(superConcept);
  }
}
