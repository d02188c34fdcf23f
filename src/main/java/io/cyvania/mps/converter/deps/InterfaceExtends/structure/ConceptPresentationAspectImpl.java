/*
 * Supplies presentation data for the language's single concept. It maps the concept to an index
 * through the structure aspect obtained from the owning runtime, and builds the presentation
 * lazily.
 */
package io.cyvania.mps.converter.deps.InterfaceExtends.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  private ConceptPresentation props_InterfaceExtends;

  @Nullable

  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // The cast holds because Language.createAspect returns this package's
    // StructureAspectDescriptor for that class.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.InterfaceExtends:
        // Built on the first request and cached in the field, so later calls return the same
        // object.
        if (props_InterfaceExtends == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          props_InterfaceExtends = builder.create();
        }
        return props_InterfaceExtends;
      default:
        // A concept this language does not define gets null.
        return null;
    }
  }
}
