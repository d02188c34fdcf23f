/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

/** How nodes of a concept are shown. Built by ConceptPresentationBuilder; the host asks it nothing, so it keeps nothing. */
public final class ConceptPresentation {
  ConceptPresentation() {
  }
}
