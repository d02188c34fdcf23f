/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.language;

import java.util.ArrayList;
import java.util.List;

/** What a language adds to other languages (LanguageRuntime.contribute fills it). */
public class LanguageExtensions {
  private final LanguageRuntime myContributor;
  private final List<Contribution> myContributions = new ArrayList<>();

  LanguageExtensions(LanguageRuntime contributor) {
    myContributor = contributor;
  }

  /** The contributor's aspect of this kind also serves the language with this name and id. */
  public void recordContribution(String languageName, String languageId, Class<?> aspectClass) {
    myContributions.add(new Contribution(myContributor, languageName, languageId, aspectClass));
  }

  List<Contribution> getContributions() {
    return myContributions;
  }

  static final class Contribution {
    final LanguageRuntime contributor;
    final String languageName;
    final String languageId;
    final Class<?> aspectClass;

    Contribution(LanguageRuntime contributor, String languageName, String languageId, Class<?> aspectClass) {
      this.contributor = contributor;
      this.languageName = languageName;
      this.languageId = languageId;
      this.aspectClass = aspectClass;
    }
  }
}
