/*
 * Registers the TestLang3 language with the MPS runtime, reporting its namespace, version and id.
 * It also builds a fresh aspect object on each createAspect request for the three aspect kinds it
 * knows.
 */
package io.cyvania.mps.converter.TestLang3;

import io.cyvania.mps.converter.TestLang3.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.converter.TestLang3.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.openapi.editor.descriptor.EditorAspectDescriptor;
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
   * Parsed once per instance from a fixed string, so getId returns the same object on every call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("099490a3-1e39-4ed1-bebc-8027665cecf9");

  public String getNamespace() {
    return "io.cyvania.mps.converter.TestLang3";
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
   * Matches the requested class by identity, and any aspect kind not listed here yields null.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    }
    if (aspectClass == StructureAspectDescriptor.class) {
      // Written fully qualified because the local structure class shares its simple name with the
      // imported runtime interface it is checked against.
      return aspectClass.cast(new io.cyvania.mps.converter.TestLang3.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
