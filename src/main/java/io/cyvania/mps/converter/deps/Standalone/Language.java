/*
 * Registers a language with the MPS runtime: it reports a fixed namespace, version 0 and an id
 * deserialized once per instance, and it declares no extended languages and no extensions. When
 * asked for an aspect it builds only the structure or concept-presentation aspect from this
 * package, and the presentation aspect later reads the structure aspect back through this runtime.
 */
package io.cyvania.mps.converter.deps.Standalone;

import io.cyvania.mps.converter.deps.Standalone.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
  private final SLanguageId myId = SLanguageId.deserialize("acf932d6-fdeb-4c87-8304-d021a36b68b8");
  public Language() {
  }

  public String getNamespace() {
    return "io.cyvania.mps.converter.deps.Standalone";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return myId;
  }

  @Override
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /**
   * Aspects are matched by exact class identity, so any other requested aspect type, including a
   * subclass, gets null. Each call builds a fresh instance.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) return aspectClass.cast(new io.cyvania.mps.converter.deps.Standalone.structure.StructureAspectDescriptor());
    if (aspectClass == ConceptPresentationAspect.class) return aspectClass.cast(new ConceptPresentationAspectImpl());
    return null;
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
