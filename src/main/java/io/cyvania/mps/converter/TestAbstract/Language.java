/*
 * Describes a language to the MPS runtime: a fixed namespace, version 0 and an id parsed from a
 * string, with no extended languages and no contributed extensions. Aspect objects come from
 * createAspect, which maps three aspect interfaces to implementations in the editor and structure
 * packages and returns null for any other class.
 */
package io.cyvania.mps.converter.TestAbstract;

import io.cyvania.mps.converter.TestAbstract.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.converter.TestAbstract.structure.ConceptPresentationAspectImpl;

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
   * Parsed once per instance, so getId hands back the same object on every call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("3ecd737b-418b-4a70-a991-f6b83f0e3247");

  public Language()
  {
  }

  @Override
  public String getNamespace()
  {
    return "io.cyvania.mps.converter.TestAbstract";
  }

  @Override
  public int getVersion()
  {
    return 0;
  }

  @Override
  public SLanguageId getId()
  {
    return myId;
  }

  @Override
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages)
  {
    // nothing extended
  }


  /**
   * Matches by class identity, so a subtype of a listed interface yields null; each call
   * constructs a fresh aspect object.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if(aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    }
    if(aspectClass == StructureAspectDescriptor.class) {
      // Fully qualified because the imported simple name StructureAspectDescriptor refers to the
      // runtime interface being requested.
      return aspectClass.cast(new io.cyvania.mps.converter.TestAbstract.structure.StructureAspectDescriptor());
    }
    if(aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    else return null;
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions)
  {
  }
}
