/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.runtime;

import jetbrains.mps.generator.impl.query.QueryProviderBase;

/** A generator of a language as the host sees it. */
public interface TemplateModule {
  /** the queries of a template model, or null */
  QueryProviderBase getQueryProvider(String templateModel);
}
