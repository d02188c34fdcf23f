/*
 * Runtime entry point for the testsupport language. It extends jetbrains.mps.lang.test, provides a
 * structure aspect and no other aspect, and supplies one generator.
 */
package io.cyvania.mps.testsupport;

import io.cyvania.mps.testsupport.generator.Generator;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.generator.runtime.TemplateModule;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
  /**
   * Parsed once per runtime instance; getId returns this same object each time.
   */
  private final SLanguageId myId = SLanguageId.deserialize("4a963078-62c4-4f96-9b52-198a0c63da4b");

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.testsupport";
  }

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public SLanguageId getId() {
    return myId;
  }

  @Override
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
    // Declares jetbrains.mps.lang.test as the only extended language. The language is looked up by
    // id, and its name is passed along with it.
    extendedLanguages.add(MetaAdapterFactory.getLanguage(SLanguageId.deserialize("8585453e-6bfb-4d80-98de-b16074f1d86c"), "jetbrains.mps.lang.test"));
  }

  @Override
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    // Structure is the only aspect provided; any other aspect class returns null.
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.testsupport.structure.StructureAspectDescriptor());
    }
    return null;
  }

  @Override
  public Collection<TemplateModule> getGenerators() {
    // Each call builds a new singleton list holding one generator. That generator wraps the global
    // language registry, this runtime, and a module generator created for this language.
    return Collections.singletonList(new Generator(LanguageRegistry.getInstance(), this, new jetbrains.mps.smodel.Generator(this)));
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
