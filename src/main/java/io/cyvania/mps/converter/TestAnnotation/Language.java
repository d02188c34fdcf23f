/*
 * Describes the language to the runtime: its namespace, its fixed id, version 0, and the aspect
 * implementations it supplies. The runtime asks createAspect for an aspect class and gets a new
 * editor, structure or concept-presentation descriptor. contribute records an editor-aspect
 * contribution for the language named jetbrains.mps.lang.core.
 */
package io.cyvania.mps.converter.TestAnnotation;

import io.cyvania.mps.converter.TestAnnotation.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.converter.TestAnnotation.structure.ConceptPresentationAspectImpl;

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

public class  Language extends LanguageRuntime {
  /**
   * Parsed once per instance, so getId returns this same object on every call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("afd6d8a2-5e3b-49d1-ab82-c9cb7dc063bb");

  public Language() {
  }

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.converter.TestAnnotation";
  }

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public SLanguageId getId() {
    return myId;
  }

  /**
   * Adds nothing, so the collection passed in by the runtime is left as it was.
   */
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /**
   * Any aspect class not listed below yields null. aspectClass.cast checks the type at runtime
   * and returns it as T.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    }
    if (aspectClass == StructureAspectDescriptor.class) {
      // The fully qualified name is needed because the simple name StructureAspectDescriptor
      // already refers to the imported runtime interface checked on the line above.
      return aspectClass.cast(new io.cyvania.mps.converter.TestAnnotation.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
    extensions.recordContribution("jetbrains.mps.lang.core", "ceab5195-25ea-4f22-9b92-103b95ca8c0c", EditorAspectDescriptor.class);
  }
}
