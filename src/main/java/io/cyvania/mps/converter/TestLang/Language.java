/*
 * Registers this language with the MPS runtime under a fixed namespace, id and version 0, and
 * hands out its aspects on request. createAspect builds a structure descriptor or a concept
 * presentation aspect for the two matching aspect classes and returns null for any other class.
 */
package io.cyvania.mps.converter.TestLang;

import io.cyvania.mps.converter.TestLang.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

/**
 * Default implementation of language runtime
 */
public class Language extends LanguageRuntime {
  private final SLanguageId myId = SLanguageId.deserialize("08caad75-8246-4427-bb4d-8444b6c5c729");

  public String getNamespace() {
    return "io.cyvania.mps.converter.TestLang";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return myId;
  }

  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /**
   * Classes are compared by identity, so only those exact interface types match and any other
   * aspect class gets null. Each call builds a new instance rather than reusing one.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.converter.TestLang.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
  }

}
