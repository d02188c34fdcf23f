/*
 * Registers the io.cyvania.mps.m3 language with the MPS runtime. It reports a fixed namespace, an
 * id and version 0, and declares no extended languages. createAspect builds a new descriptor each
 * time it is called with a known aspect interface, and returns null for any other. contribute adds
 * one editor-aspect contribution aimed at jetbrains.mps.lang.core.
 */
package io.cyvania.mps.m3;

import io.cyvania.mps.m3.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.m3.structure.ConceptPresentationAspectImpl;
import io.cyvania.mps.m3.typesystem.TypesystemDescriptor;

import java.util.Collection;

import jetbrains.mps.lang.typesystem.runtime.IHelginsDescriptor;
import jetbrains.mps.openapi.editor.descriptor.EditorAspectDescriptor;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BehaviorAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

/**
 * Runtime entry point for the io.cyvania.mps.m3 language. It reports the namespace, id and
 * version, and builds each aspect on request.
 */
public class Language extends LanguageRuntime {
  /**
   * Parsed once per instance from its string form; getId returns this same object on every call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("01cf0d82-8d29-4fc4-be96-28abaf4ad33d");

  public Language() {}

  public String getNamespace() {
    return "io.cyvania.mps.m3";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return this.myId;
  }

  /**
   * Left empty, so the collection passed in gets no entries from this language.
   */
  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {}

  @SuppressWarnings("unchecked")
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    // Aspect classes are compared by identity, so only these exact interface classes match; a
    // subtype or any other aspect class falls through to null at the end.
    if (aspectClass == BehaviorAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.m3.behavior.BehaviorAspectDescriptor());
    } else if (aspectClass == ConstraintsAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.m3.constraints.ConstraintsAspectDescriptor());
    } else if (aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    } else if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.m3.structure.StructureAspectDescriptor());
    } else if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    } else {
      // The typesystem aspect is asked for through IHelginsDescriptor, and this branch also yields
      // null for every unmatched class.
      return aspectClass == IHelginsDescriptor.class ? aspectClass.cast(new TypesystemDescriptor()) : null;
    }
  }

  protected void contribute(@NotNull LanguageExtensions e) {
    // Records a contribution to the EditorAspectDescriptor aspect of jetbrains.mps.lang.core,
    // which is identified by this id string.
    e.recordContribution("jetbrains.mps.lang.core", "ceab5195-25ea-4f22-9b92-103b95ca8c0c", EditorAspectDescriptor.class);
  }
}
