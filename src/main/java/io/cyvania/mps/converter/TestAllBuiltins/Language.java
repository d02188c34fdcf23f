/*
 * Publishes this language to the runtime with a fixed id, namespace and version 0, and creates its
 * aspects on request. createAspect hands out the package's structure descriptor and the
 * presentation aspect. The presentation aspect reads the structure aspect back through its
 * language runtime to number concepts. No extended languages or extensions are added.
 */
package io.cyvania.mps.converter.TestAllBuiltins;

import io.cyvania.mps.converter.TestAllBuiltins.structure.ConceptPresentationAspectImpl;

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
    // Parsed once, so getId returns the same id object on every call.
    myId = SLanguageId.deserialize("206e8bdd-8d65-43dc-b920-f1fa1ac0627c");
  }
  
  public String getNamespace() {
    return "io.cyvania.mps.converter.TestAllBuiltins";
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
   * Matches by exact class identity, so only these two aspect interfaces are served and any other
   * class gets null.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      // Fully qualified because the simple name refers to the imported runtime interface, not this
      // package's descriptor class.
      return aspectClass.cast(new io.cyvania.mps.converter.TestAllBuiltins.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }
  
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
