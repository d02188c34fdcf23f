/*
 * Registers a language runtime with a fixed namespace, version 0 and an id parsed from a UUID
 * string; it extends no languages and contributes no extensions. It serves two aspects, a
 * structure descriptor and a concept presentation aspect, and createAspect builds a new instance
 * of either on each call.
 */
package io.cyvania.mps.converter.deps.OnlyBuiltins;

import io.cyvania.mps.converter.deps.OnlyBuiltins.structure.ConceptPresentationAspectImpl;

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
  /**
   * Parsed once per runtime instance, so getId returns the same object every time.
   */
  private final SLanguageId myId = SLanguageId.deserialize("63000ec8-c6ac-4764-b907-025e3f3eb30b");

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.converter.deps.OnlyBuiltins";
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
  }

  @Override
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    // Matching is by exact class identity, so any other aspect class, subclasses included, falls
    // through to null. The object returned here is this package's own descriptor, distinct from
    // the imported interface used as the key.
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.converter.deps.OnlyBuiltins.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
