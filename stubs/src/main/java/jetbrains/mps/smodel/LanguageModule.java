/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.module.SModule;

/** The module of a loaded language: it owns the language's structure model. */
public final class LanguageModule implements SModule {
  private final LanguageRuntime myLanguage;

  public LanguageModule(LanguageRuntime language) {
    myLanguage = language;
  }

  public LanguageRuntime getLanguageRuntime() {
    return myLanguage;
  }
}
