/*
 * Runtime entry point for a language that extends one other language and provides two aspects,
 * structure and concept presentation. The runtime reads its id, namespace and version, collects
 * extended languages through fillExtendedLanguages, and asks createAspect for each aspect class it
 * needs. Each call to createAspect builds a new aspect object.
 */
package io.cyvania.mps.converter.deps.InterfaceExtends;

import io.cyvania.mps.converter.deps.InterfaceExtends.structure.ConceptPresentationAspectImpl;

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
  private final SLanguageId myId = SLanguageId.deserialize("66546651-bd6c-49d0-9047-baf819f44875");

  public String getNamespace() {
    return "io.cyvania.mps.converter.deps.InterfaceExtends";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return myId;
  }

  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
    // This namespace is also declared in StructureAspectDescriptor.reportDependencies, so the two
    // should be changed together.
    extendedLanguages.add(MetaAdapterFactory.getLanguage(SLanguageId.deserialize("63000ec8-c6ac-4764-b907-025e3f3eb30b"), "io.cyvania.mps.converter.deps.OnlyBuiltins"));
  }

  @Override
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      // The class is fully qualified because the imported StructureAspectDescriptor is the runtime
      // type with the same simple name.
      return aspectClass.cast(new io.cyvania.mps.converter.deps.InterfaceExtends.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    // Any other aspect class gets null, meaning this language does not provide it.
    return null;
  }
  
  /**
   * Adds no language extensions.
   */
  protected void contribute(@NotNull LanguageExtensions extensions) {}
}
