/*
 * Registers a language with the runtime. It reports a fixed namespace, version 0 and an identifier
 * parsed once per instance, and names one extended language. On request it builds the structure
 * and presentation aspects from the structure package, and returns null for any other aspect type.
 */
package io.cyvania.mps.converter.deps.AnnotationExtends;

import io.cyvania.mps.converter.deps.AnnotationExtends.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
  /**
   * Parsed once when the instance is built, so every getId call returns this same object.
   */
  private final SLanguageId myId = SLanguageId.deserialize("0d6d5620-e3e6-4480-a650-591833d27856");

  public Language() {
  }

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.converter.deps.AnnotationExtends";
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
    // Adds exactly one extended language, looked up by identifier and namespace;
    // StructureAspectDescriptor.reportDependencies names the same namespace, so the two should
    // change together.
    extendedLanguages.add(MetaAdapterFactory.getLanguage(SLanguageId.deserialize("6142c545-5d11-47ac-a342-e9b3142f5e64"), "io.cyvania.mps.converter.deps.AnnotationAnnotates_Node"));
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }

  @Override
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      // The fully qualified name is needed because the imported runtime type has the same simple
      // name; this creates the local descriptor on each call.
      return aspectClass.cast(new io.cyvania.mps.converter.deps.AnnotationExtends.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    // Any other aspect class gets null, so this language supplies only these two aspects.
    return null;
  }
}
