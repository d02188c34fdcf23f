/*
 * Supplies the runtime for a language with a fixed namespace, a fixed id and version 0, and
 * creates its aspects when asked. createAspect compares the requested aspect class by identity and
 * returns a new structure descriptor or a new presentation aspect; any other class yields null. No
 * extended languages and no extensions are added.
 */
package io.cyvania.mps.converter.TestLang2;

import io.cyvania.mps.converter.TestLang2.structure.ConceptPresentationAspectImpl;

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
  private final SLanguageId myId = SLanguageId.deserialize("48d0f6eb-6186-4cec-83d1-7caedb05a494");

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.converter.TestLang2";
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
    if (aspectClass == StructureAspectDescriptor.class) {
      // The local StructureAspectDescriptor is returned under the platform key, which lets
      // ConceptPresentationAspectImpl cast the result of getAspect to the local class.
      return aspectClass.cast(new io.cyvania.mps.converter.TestLang2.structure.StructureAspectDescriptor());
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
