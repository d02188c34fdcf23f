/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.runtime;

import java.util.Collection;
import jetbrains.mps.generator.impl.query.QueryProviderBase;
import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.module.SModuleReference;

/** A generator of a language as the host sees it. */
public interface TemplateModule {
  SModuleReference getModuleReference();

  LanguageRuntime getSourceLanguage();

  Collection<SLanguage> getTargetLanguages();

  /** the template models, by model reference text */
  Collection<String> getTemplateModels();

  /** the queries of a template model, or null */
  QueryProviderBase getQueryProvider(String templateModel);
}
