/*
 * Registers a language with the MPS runtime under a fixed id, its namespace and version 0, with no
 * extended languages and no extensions. MPS asks createAspect for an aspect by its interface
 * class, and only the structure and concept-presentation aspects are built here, as a new instance
 * on each call.
 */
package io.cyvania.mps.converter.deps.AvoidMultipleConcepts;

import io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure.ConceptPresentationAspectImpl;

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

  private final SLanguageId myId;

  public Language() {
    // The id is parsed once here; its two halves reappear as the long pairs in
    // LanguageConceptSwitch and in the structure descriptors.
    myId = SLanguageId.deserialize("44b96222-a1ce-437c-a402-7c62f0d897e5");
  }

  public String getNamespace() {
    return "io.cyvania.mps.converter.deps.AvoidMultipleConcepts";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return myId;
  }

  protected void fillExtendedLanguages(Collection<SLanguage> result) {
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
  }

  protected <T extends ILanguageAspect> T createAspect(Class<T> cls) {
    if (cls == StructureAspectDescriptor.class) {
      // Fully qualified because the imported StructureAspectDescriptor is the MPS interface, while
      // the object created is the local class of the same name, which
      // ConceptPresentationAspectImpl casts back to.
      return cls.cast(new io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure.StructureAspectDescriptor());
    }
    if (cls == ConceptPresentationAspect.class) {
      return cls.cast(new ConceptPresentationAspectImpl());
    }
    // Any other aspect class gets null.
    return null;
  }
}
