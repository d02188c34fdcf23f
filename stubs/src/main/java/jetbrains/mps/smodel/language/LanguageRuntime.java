/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.language;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import jetbrains.mps.generator.runtime.TemplateModule;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import org.jetbrains.mps.openapi.language.SLanguage;

/** A loaded language: its id and namespace, and the aspects it hands out. */
public abstract class LanguageRuntime {
  private final Map<Class<?>, Object> myAspects = new HashMap<>();

  public abstract String getNamespace();

  public abstract SLanguageId getId();

  public abstract int getVersion();

  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /** a new instance of the aspect, or null when the language has none of that kind */
  protected abstract <T extends ILanguageAspect> T createAspect(Class<T> aspectClass);

  protected void contribute(LanguageExtensions extensions) {
  }

  /** The aspect createAspect gives, created once and kept. */
  public <T extends ILanguageAspect> T getAspect(Class<T> aspectClass) {
    synchronized (myAspects) {
      if (myAspects.containsKey(aspectClass)) {
        return aspectClass.cast(myAspects.get(aspectClass));
      }
      T aspect = createAspect(aspectClass);
      if (aspect instanceof ConceptPresentationAspectBase) {
        ((ConceptPresentationAspectBase) aspect).setLanguageRuntime(this);
      }
      myAspects.put(aspectClass, aspect);
      return aspect;
    }
  }

  public SLanguage getIdentity() {
    return MetaAdapterFactory.getLanguage(getId(), getNamespace());
  }

  /** the generators of this language; none unless the language names them */
  public Collection<TemplateModule> getGenerators() {
    return Collections.emptyList();
  }

  @Override
  public String toString() {
    return getNamespace();
  }
}
