/*
 * Supplies presentation data for the language's two concepts. It finds each concept's index
 * through the structure aspect of the owning runtime and builds that concept's presentation on
 * first request. Built presentations stay in fields, so later calls return the same object, and
 * unknown concepts get null.
 */
package io.cyvania.mps.converter.deps.OnlyBuiltins.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  private ConceptPresentation props_OnlyBuiltinsContent;
  private ConceptPresentation props_OnlyBuiltinsPartition;

  @Nullable
  @Override
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast assumes the runtime's structure aspect is this package's descriptor, which
    // Language.createAspect supplies. internalIndex is package-private, so the concrete type is
    // needed.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.OnlyBuiltinsContent:
        if (props_OnlyBuiltinsContent== null)  {
          // The content concept keeps the builder defaults. The partition concept below also calls
          // presentationByName.
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_OnlyBuiltinsContent =cpb.create();
        }
        return props_OnlyBuiltinsContent;
      case LanguageConceptSwitch.OnlyBuiltinsPartition:
        if (props_OnlyBuiltinsPartition== null)  {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_OnlyBuiltinsPartition =cpb.create();
        }
        return props_OnlyBuiltinsPartition;
      default:
        return null;
    }
  }
}
