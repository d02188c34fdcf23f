/*
 * Plugs a language into the MPS runtime: it reports a fixed namespace, version 0 and an id parsed
 * from a UUID string, and builds aspect objects on request. The runtime passes an aspect interface
 * to createAspect, which returns a new editor, structure or presentation implementation. The
 * presentation aspect later asks this runtime for the structure aspect.
 */
package io.cyvania.mps.specific;

import io.cyvania.mps.specific.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.specific.structure.ConceptPresentationAspectImpl;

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
   * Parsed once per instance, so getId returns the same object on each call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("e92f782f-6faf-41c2-bf76-2b1a350c0516");

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.specific";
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
  @SuppressWarnings({"unchecked", "SameReturnValue", "rawtypes"})
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    }
    if (aspectClass == StructureAspectDescriptor.class) {
      // Written out in full because this package's class has the same simple name as the imported
      // interface.
      return aspectClass.cast(new io.cyvania.mps.specific.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }

  @Override
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }
}
