/*
 * Registers a language with a fixed namespace, version 0 and an id parsed once in the constructor,
 * with no extended languages and no extensions. The runtime gets aspects through createAspect,
 * which builds a new structure descriptor or concept presentation aspect for those exact classes
 * and returns null for any other.
 */
package io.cyvania.mps.converter.TestCoreRefLang;

import io.cyvania.mps.converter.TestCoreRefLang.structure.ConceptPresentationAspectImpl;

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
    this.myId = SLanguageId.deserialize("ac1d3da7-5f56-482d-8c2c-cf6ea70b4f13");
  }
 @NotNull 
  public String getNamespace() {
    return "io.cyvania.mps.converter.TestCoreRefLang";
  }
 @Override 
  public int getVersion() {
    return 0;
  }
 @NotNull 
  public SLanguageId getId() {
    return myId;
  }
 @Override 
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
    
  }
 @Override 
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    {
      // Identity comparison, so only these exact class objects match and any other aspect class
      // falls through to null.
      if (aspectClass == StructureAspectDescriptor.class) {
        // Fully qualified because the imported StructureAspectDescriptor is the runtime type with
        // the same simple name.
        return aspectClass.cast(new io.cyvania.mps.converter.TestCoreRefLang.structure.StructureAspectDescriptor());
      }
      if (aspectClass == ConceptPresentationAspect.class) {
        return aspectClass.cast(new ConceptPresentationAspectImpl());
      }
    }
    return null;
  }
 @Override 
  protected void contribute(@NotNull LanguageExtensions extensions) {
    
  }
}
