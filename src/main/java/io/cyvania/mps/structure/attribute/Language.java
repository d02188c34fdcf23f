/*
 * Reports the namespace, id and version of the attribute language and builds its aspects. Five
 * aspects are supported: constraints, intentions, structure, concept presentation and typesystem.
 * createAspect checks the requested class against each of them in turn. The runtime asks for
 * aspects by interface class, and the class it passes decides which implementation it gets back.
 */
package io.cyvania.mps.structure.attribute;

import io.cyvania.mps.structure.attribute.intentions.IntentionsDescriptor;
import io.cyvania.mps.structure.attribute.structure.ConceptPresentationAspectImpl;
import io.cyvania.mps.structure.attribute.typesystem.TypesystemDescriptor;

import java.util.Collection;

import jetbrains.mps.lang.typesystem.runtime.IHelginsDescriptor;
import jetbrains.mps.openapi.intentions.IntentionAspectDescriptor;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

/**
 * Runtime entry point for io.cyvania.mps.structure.attribute. It reports the namespace, id and
 * version, and builds each aspect on request.
 */
public class Language extends LanguageRuntime {
  /**
   * This UUID equals the two longs 4692288087151495214L and -8432964995663575960L passed with each
   * concept id in this language.
   */
  private final SLanguageId myId = SLanguageId.deserialize("411e5b27-8a76-482e-8af8-1704262b4468");

  /**
   * Holds no state apart from the fixed language id, so it needs no setup.
   */
  public Language() {
  }

  /**
   * The concept names used by this language begin with this namespace, for example
   * io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference.
   */
  public String getNamespace() {
    return "io.cyvania.mps.structure.attribute";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return this.myId;
  }

  /**
   * Extends no other language, so the collection is left unchanged.
   */
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  /**
   * Registers no language extensions.
   */
  protected void contribute(@NotNull LanguageExtensions extensions) {
  }

  /**
   * Each call builds a new aspect instance. Any other aspect class gets null.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    // Classes are compared with ==, so only the exact aspect interface matches; a subtype or
    // supertype of it falls through to null. The cast checks the type at runtime.
    if (aspectClass == ConstraintsAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.structure.attribute.constraints.ConstraintsAspectDescriptor());
    } else if (aspectClass == IntentionAspectDescriptor.class) {
      return aspectClass.cast(new IntentionsDescriptor());
    } else if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.structure.attribute.structure.StructureAspectDescriptor());
    } else if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    } else {
      // The typesystem is the last case checked. An aspect class that matches none of the five
      // cases gets null.
      return aspectClass == IHelginsDescriptor.class ? aspectClass.cast(new TypesystemDescriptor()) : null;
    }
  }
}
