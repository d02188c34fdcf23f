/*
 * Gives display presentations for the three structure concepts. It asks the language runtime for
 * the structure aspect, turns the concept into that aspect's switch index, and then lazily builds
 * and keeps one presentation per concept. It relies on myLanguageRuntime being set and on the
 * runtime returning this package's structure descriptor.
 */
package io.cyvania.mps.converter.deps.Standalone.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * Each field stays null until its concept is first asked for, then holds the built presentation
   * for every later call on this instance.
   */
  private ConceptPresentation props_StandaloneContent;
  private ConceptPresentation props_StandalonePartition;
  private ConceptPresentation props_StandaloneUnrefConcept;

  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast holds because Language.createAspect returns this package's descriptor for the
    // structure aspect class. internalIndex is package-private, which is why the lookup goes
    // through this concrete type.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.StandaloneContent:
        if (props_StandaloneContent == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("StandaloneContent");
          props_StandaloneContent = cpb.create();
        }
        return props_StandaloneContent;
      case LanguageConceptSwitch.StandalonePartition:
        if (props_StandalonePartition == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("StandalonePartition");
          props_StandalonePartition = cpb.create();
        }
        return props_StandalonePartition;
      case LanguageConceptSwitch.StandaloneUnrefConcept:
        if (props_StandaloneUnrefConcept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("StandaloneUnrefConcept");
          props_StandaloneUnrefConcept = cpb.create();
        }
        return props_StandaloneUnrefConcept;
      // Any index other than the three switch constants falls through to the null return below.
      default:
    }
    return null;
  }
}
