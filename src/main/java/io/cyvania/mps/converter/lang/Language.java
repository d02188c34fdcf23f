/*
 * Acts as the language runtime entry point. It reports a fixed namespace, version 0 and an
 * identifier parsed from a constant. It extends no languages and contributes no extensions. The
 * runtime asks for each aspect by its class, and createAspect answers with a new descriptor for
 * the six aspect classes it knows.
 */
package io.cyvania.mps.converter.lang;

import io.cyvania.mps.converter.lang.editor.EditorAspectDescriptorImpl;
import io.cyvania.mps.converter.lang.intentions.IntentionsDescriptor;
import io.cyvania.mps.converter.lang.structure.ConceptPresentationAspectImpl;
import io.cyvania.mps.converter.lang.typesystem.TypesystemDescriptor;

import java.util.Collection;

import jetbrains.mps.lang.typesystem.runtime.IHelginsDescriptor;
import jetbrains.mps.openapi.editor.descriptor.EditorAspectDescriptor;
import jetbrains.mps.openapi.intentions.IntentionAspectDescriptor;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BehaviorAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
  /**
   * Parsed once per instance, so getId hands back the same object on every call.
   */
  private final SLanguageId myId = SLanguageId.deserialize("97ef2b8d-23e1-433e-8d23-48f916dd314d");

  public Language() {
  }

  public String getNamespace() {
    return "io.cyvania.mps.converter.lang";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return this.myId;
  }

  protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {
  }

  protected void contribute(@NotNull LanguageExtensions extensions) {
  }

  /**
   * Matching uses class identity, so only the exact aspect class is recognised; a subtype or any
   * other aspect class falls through to null. Each call builds a new descriptor instance.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == BehaviorAspectDescriptor.class) {
      // Written fully qualified because the simple name BehaviorAspectDescriptor already refers to
      // the imported runtime type; the structure descriptor below is qualified for the same
      // reason.
      return aspectClass.cast(new io.cyvania.mps.converter.lang.behavior.BehaviorAspectDescriptor());
    } else if (aspectClass == EditorAspectDescriptor.class) {
      return aspectClass.cast(new EditorAspectDescriptorImpl());
    } else if (aspectClass == IntentionAspectDescriptor.class) {
      return aspectClass.cast(new IntentionsDescriptor());
    } else if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new io.cyvania.mps.converter.lang.structure.StructureAspectDescriptor());
    } else if (aspectClass == ConceptPresentationAspect.class) {
      return aspectClass.cast(new ConceptPresentationAspectImpl());
    } else {
        return aspectClass == IHelginsDescriptor.class ? aspectClass.cast(new TypesystemDescriptor()) : null;
      }
    
  }
}
