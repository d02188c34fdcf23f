/*
 * Supplies the runtime description of a language. It reports a fixed namespace, version 0 and an
 * id parsed from a UUID string, and it declares no extended languages or extensions. When the
 * platform asks for an aspect by its interface class, createAspect builds a new behavior, editor,
 * structure or concept-presentation descriptor for this language, or returns null.
 */
package io.cyvania.mps.converter.TestRefs;

import io.cyvania.mps.converter.TestRefs.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.converter.TestRefs.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.openapi.editor.descriptor.EditorAspectDescriptor;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BehaviorAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
  /**
   * Parsed once per instance, so getId hands out the same object on every call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("a95063a5-27eb-4ae8-894e-ea20f8b3d6a2");

  public Language() {
  }

  public String getNamespace() {
    return "io.cyvania.mps.converter.TestRefs";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return this.myId;
  }

  /**
   * Left empty, so the collection passed in gets nothing added.
   */
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /**
   * The aspect is matched with ==, so only these four exact interface classes match. A
   * subinterface or any other class falls through to null, and each matching call builds a fresh
   * descriptor.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == BehaviorAspectDescriptor.class) {
      // The name is fully qualified because the imported BehaviorAspectDescriptor is the platform
      // type with the same simple name. The structure branch below uses the same pattern.
      return aspectClass.cast(new io.cyvania.mps.converter.TestRefs.behavior.BehaviorAspectDescriptor());
    } else if (aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    } else if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.converter.TestRefs.structure.StructureAspectDescriptor());
    } else {
      return aspectClass == ConceptPresentationAspect.class ? aspectClass.cast(new ConceptPresentationAspectImpl()) : null;
    }
  }

  /**
   * This language contributes no extensions.
   */
  protected void contribute(@NotNull LanguageExtensions languageExtensions) {
  }
}
