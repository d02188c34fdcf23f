/*
 * Describes the library language to the runtime: its namespace, version 0, and a fixed id parsed
 * once from its string form. The structure aspect is the only aspect supplied. createAspect builds
 * a new library.structure descriptor for that class and returns null for every other aspect. The
 * extended-language and extension hooks add nothing.
 */
package library;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
  private final SLanguageId myId = SLanguageId.deserialize("537f9cb0-0f25-3c76-8b86-308f45010100");

  @Override
  public String getNamespace() {
    return "library";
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
    // The classes are compared by identity, so only this exact class matches and a subclass does
    // not.
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new library.structure.StructureAspectDescriptor());
    }
    return null;
  }

  @Override
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
