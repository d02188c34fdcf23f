/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.language.LanguageRuntime;

public abstract class ConceptPresentationAspectBase implements ConceptPresentationAspect {
  /** the language that handed this aspect out; set by LanguageRuntime.getAspect */
  protected LanguageRuntime myLanguageRuntime;

  public void setLanguageRuntime(LanguageRuntime runtime) {
    myLanguageRuntime = runtime;
  }
}
