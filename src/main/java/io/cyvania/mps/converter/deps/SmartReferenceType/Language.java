/*
 * Registers this language with the MPS runtime. It reports a fixed namespace, version 0 and an id
 * parsed from a UUID string, and it extends no other language here. createAspect is the only link
 * to the structure package: it returns a new structure or concept-presentation aspect on request,
 * and null for any other aspect class.
 */
package io.cyvania.mps.converter.deps.SmartReferenceType;

import io.cyvania.mps.converter.deps.SmartReferenceType.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

@SuppressWarnings("unused")
public class Language extends jetbrains.mps.smodel.language.LanguageRuntime {
  public Language() {
  }

  /**
   * Parsed once per Language instance, so every getId call returns the same object.
   */
  private final SLanguageId myId = SLanguageId.deserialize("ac1ffe15-7ea6-4c0f-be3e-e9f12b214c42");

  public String getNamespace() {
    return "io.cyvania.mps.converter.deps.SmartReferenceType";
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
   * Class objects are compared by identity, so only these two exact aspect classes are served.
   */
  protected <T extends jetbrains.mps.smodel.runtime.ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.converter.deps.SmartReferenceType.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    // Null tells the runtime that this language has no aspect of the requested kind.
    return null;
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
