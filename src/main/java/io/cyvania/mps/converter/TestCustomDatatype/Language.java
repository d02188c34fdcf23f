/*
 * Defines a language runtime with a fixed namespace, version 0 and an id parsed once from its UUID
 * string, with no extended languages or extensions. Aspects are created on request by interface
 * class. The presentation aspect casts the structure aspect it gets from the runtime to this
 * package's descriptor, so the structure branch must keep creating that class.
 */
package io.cyvania.mps.converter.TestCustomDatatype;

import io.cyvania.mps.converter.TestCustomDatatype.structure.ConceptPresentationAspectImpl;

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
  private final SLanguageId myId = SLanguageId.deserialize("11541b24-a02a-4586-a931-92521b3f6166");

  @Override
  public String getNamespace() {
    return "io.cyvania.mps.converter.TestCustomDatatype";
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
  }

  @Override
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    // The check compares classes by identity, so only the exact interface class matches.
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.converter.TestCustomDatatype.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    // Any other aspect class gets null, so the language supplies no such aspect.
    return null;
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
