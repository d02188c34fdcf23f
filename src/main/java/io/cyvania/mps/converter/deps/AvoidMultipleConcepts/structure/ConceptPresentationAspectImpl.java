/*
 * Supplies MPS with presentation data for the concepts SubA, SubB and XXSuper. getDescriptor
 * fetches the structure aspect from the owning language runtime, maps the concept to 0, 1 or 2
 * through its internalIndex, and returns a presentation built on first request and kept in a
 * field; any other index falls through to null.
 */
package io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {

  /**
   * Cached presentations, null until getDescriptor first builds each one.
   */
  private ConceptPresentation props_SubA;
  private ConceptPresentation props_SubB;
  private ConceptPresentation props_XXSuper;

  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast relies on Language.createAspect returning the local StructureAspectDescriptor for
    // the MPS structure aspect class.
    final StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.SubA:
        if (props_SubA == null) {
          // The builder is given no settings, so each concept gets a default presentation.
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_SubA = cpb.create();
        }
        return props_SubA;
      case LanguageConceptSwitch.SubB:
        if (props_SubB == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_SubB = cpb.create();
        }
        return props_SubB;
      case LanguageConceptSwitch.XXSuper:
        if (props_XXSuper == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_XXSuper = cpb.create();
        }
        return props_XXSuper;
    }
    return null;
  }
}
