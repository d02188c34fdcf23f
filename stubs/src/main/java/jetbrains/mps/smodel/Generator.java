/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import jetbrains.mps.smodel.language.LanguageRuntime;

/** A generator module of a language. */
public class Generator {
  public Generator(LanguageRuntime sourceLanguage) {
  }
}
