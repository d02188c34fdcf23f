/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.language;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import org.jetbrains.mps.openapi.language.SLanguage;

/** The loaded languages: every class listed in META-INF/services/jetbrains.mps.smodel.language.LanguageRuntime. */
public final class LanguageRegistry {
  static final String SERVICES = "META-INF/services/" + LanguageRuntime.class.getName();
  private static LanguageRegistry ourInstance;

  private final Map<SLanguageId, LanguageRuntime> myLanguages = new LinkedHashMap<>();
  private final List<LanguageExtensions.Contribution> myContributions = new ArrayList<>();
  private Map<SLanguageId, String> myNames;

  private LanguageRegistry() {
  }

  public static synchronized LanguageRegistry getInstance() {
    if (ourInstance == null) {
      LanguageRegistry registry = new LanguageRegistry();
      registry.load();
      ourInstance = registry;
    }
    return ourInstance;
  }

  /**
   * Languages are loaded once, from the classes named in every META-INF/services file this class
   * loader finds, and stay loaded. In MPS, by contrast, the registry follows the language modules
   * that its class loader manager loads and unloads.
   */
  private void load() {
    ClassLoader loader = LanguageRegistry.class.getClassLoader();
    for (String className : listedClasses(loader)) {
      LanguageRuntime runtime;
      try {
        runtime = (LanguageRuntime) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create language " + className, e);
      }
      myLanguages.put(runtime.getId(), runtime);
    }
    for (LanguageRuntime runtime : myLanguages.values()) {
      LanguageExtensions extensions = new LanguageExtensions(runtime);
      runtime.contribute(extensions);
      myContributions.addAll(extensions.getContributions());
    }
  }

  private static Set<String> listedClasses(ClassLoader loader) {
    Set<String> result = new LinkedHashSet<>();
    try {
      Enumeration<URL> lists = loader.getResources(SERVICES);
      while (lists.hasMoreElements()) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(lists.nextElement().openStream(), StandardCharsets.UTF_8))) {
          for (String line = in.readLine(); line != null; line = in.readLine()) {
            int comment = line.indexOf('#');
            String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
            if (!name.isEmpty()) {
              result.add(name);
            }
          }
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("cannot read " + SERVICES, e);
    }
    return result;
  }

  public Collection<LanguageRuntime> getAvailableLanguages() {
    return Collections.unmodifiableCollection(myLanguages.values());
  }

  public LanguageRuntime getLanguage(SLanguageId id) {
    return myLanguages.get(id);
  }

  public LanguageRuntime getLanguage(SLanguage language) {
    return language == null ? null : getLanguage(language.getId());
  }

  public LanguageRuntime getLanguage(String namespace) {
    for (LanguageRuntime runtime : myLanguages.values()) {
      if (runtime.getNamespace().equals(namespace)) {
        return runtime;
      }
    }
    return null;
  }

  /** the name that the loaded languages' extended languages and structure dependencies give a language, or null */
  public synchronized String getName(SLanguageId id) {
    if (myNames == null) {
      final Map<SLanguageId, String> names = new HashMap<>();
      myNames = names;
      for (LanguageRuntime runtime : myLanguages.values()) {
        List<SLanguage> extended = new ArrayList<>();
        runtime.fillExtendedLanguages(extended);
        for (SLanguage language : extended) {
          names.putIfAbsent(language.getId(), language.getQualifiedName());
        }
        StructureAspectDescriptor structure = runtime.getAspect(StructureAspectDescriptor.class);
        if (structure != null) {
          structure.reportDependencies(new StructureAspectDescriptor.Dependencies() {
            public void extendedLanguage(long high, long low, String name) {
              names.putIfAbsent(new SLanguageId(high, low), name);
            }

            public void aggregatedLanguage(long high, long low, String name) {
              names.putIfAbsent(new SLanguageId(high, low), name);
            }
          });
        }
      }
    }
    return myNames.get(id);
  }

  /** the languages whose aspect of this kind they contributed to the given language */
  public List<LanguageRuntime> getContributors(SLanguageId target, Class<?> aspectClass) {
    List<LanguageRuntime> result = new ArrayList<>();
    for (LanguageExtensions.Contribution c : myContributions) {
      if (c.aspectClass == aspectClass && target.toString().equals(c.languageId)) {
        result.add(c.contributor);
      }
    }
    return result;
  }
}
