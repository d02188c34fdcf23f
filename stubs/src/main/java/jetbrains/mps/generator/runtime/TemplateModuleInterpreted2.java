/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.runtime;

import java.util.LinkedHashMap;
import java.util.Map;
import jetbrains.mps.generator.impl.query.QueryProviderBase;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;

/** A generator whose templates are models; the generated code gives the queries each template model uses. */
public abstract class TemplateModuleInterpreted2 implements TemplateModule {
  private Map<String, Class<?>> myTemplates;

  protected TemplateModuleInterpreted2(LanguageRegistry registry, LanguageRuntime sourceLanguage, jetbrains.mps.smodel.Generator generator) {
  }

  protected abstract void fillTemplateModels(TemplateModels models);

  private Map<String, Class<?>> templates() {
    if (myTemplates == null) {
      TemplateModels models = new TemplateModels();
      fillTemplateModels(models);
      myTemplates = models.myModels;
    }
    return myTemplates;
  }

  public QueryProviderBase getQueryProvider(String templateModel) {
    Class<?> queries = templates().get(templateModel);
    if (queries == null) {
      return null;
    }
    try {
      return (QueryProviderBase) queries.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + queries.getName(), e);
    }
  }

  /** The template models of a generator, each with the class of its queries. */
  public static final class TemplateModels {
    private final Map<String, Class<?>> myModels = new LinkedHashMap<>();

    public void templates(String modelReference, Class<?> queries) {
      myModels.put(modelReference, queries);
    }
  }
}
