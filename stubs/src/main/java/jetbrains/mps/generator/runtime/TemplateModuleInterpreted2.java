/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import jetbrains.mps.generator.impl.query.QueryProviderBase;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.module.SModuleReference;

/** A generator whose templates are models; the generated code gives the queries each template model uses. */
public abstract class TemplateModuleInterpreted2 implements TemplateModule {
  private final LanguageRegistry myRegistry;
  private final LanguageRuntime mySourceLanguage;
  private final jetbrains.mps.smodel.Generator myGenerator;
  private Map<String, Class<?>> myTemplates;

  protected TemplateModuleInterpreted2(LanguageRegistry registry, LanguageRuntime sourceLanguage, jetbrains.mps.smodel.Generator generator) {
    myRegistry = registry;
    mySourceLanguage = sourceLanguage;
    myGenerator = generator;
  }

  public abstract SModuleReference getModuleReference();

  public Collection<SLanguage> getTargetLanguages() {
    return Collections.emptyList();
  }

  protected abstract void fillTemplateModels(TemplateModels models);

  public LanguageRuntime getSourceLanguage() {
    return mySourceLanguage;
  }

  public LanguageRegistry getLanguageRegistry() {
    return myRegistry;
  }

  public jetbrains.mps.smodel.Generator getGenerator() {
    return myGenerator;
  }

  private Map<String, Class<?>> templates() {
    if (myTemplates == null) {
      TemplateModels models = new TemplateModels();
      fillTemplateModels(models);
      myTemplates = models.myModels;
    }
    return myTemplates;
  }

  public Collection<String> getTemplateModels() {
    return new ArrayList<>(templates().keySet());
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
