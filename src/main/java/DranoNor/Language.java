/*
 * Registers the DranoNor language with the MPS runtime: it reports the namespace, version 1 and a
 * fixed id, declares no extended languages or extensions, and builds aspects on request. Only the
 * structure and concept presentation aspects are supplied, and the presentation aspect later
 * fetches the structure aspect back through the runtime.
 */
package DranoNor;

import DranoNor.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

/**
 * Runtime entry for DranoNor. The id below must equal the high and low longs that every
 * concept in the structure package is declared with.
 */
public class Language extends LanguageRuntime {
  private final SLanguageId myId = SLanguageId.deserialize("76d927fd-3a5a-4e40-865b-7c2d329ca675");

  public String getNamespace() {
    return "DranoNor";
  }

  public int getVersion() {
    return 1;
  }

  public SLanguageId getId() {
    return myId;
  }

  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /**
   * Matches by class identity, so a request for any other aspect class, including a subtype,
   * returns null.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      // Fully qualified because its simple name clashes with the imported runtime interface it is
      // cast to.
      return aspectClass.cast(new DranoNor.structure.StructureAspectDescriptor());
    }
    if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    }
    return null;
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
  }
}
