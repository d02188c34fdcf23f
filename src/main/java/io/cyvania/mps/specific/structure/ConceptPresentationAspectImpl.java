/*
 * Supplies presentation data for the three concepts of this language. Each entry is built on first
 * request and kept in a field for later calls. getDescriptor turns the concept into a case number
 * through the structure aspect it gets from the owning runtime, so that runtime must be set before
 * the first call.
 */
package io.cyvania.mps.specific.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  private ConceptPresentation props_ConceptDescription;
  private ConceptPresentation props_ShortDescription;
  private ConceptPresentation props_VirtualPackage;

  public ConceptPresentationAspectImpl() {
  }

  @Nullable
  @Override
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast expects this package's StructureAspectDescriptor, the only type here with
    // internalIndex; Language.createAspect returns exactly that class.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.ConceptDescription:
        if (props_ConceptDescription == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          // ConceptDescription declares no alias, so its raw concept name is used;
          // ShortDescription below uses the same text as its alias.
          builder.rawPresentation("ConceptDescription");
          props_ConceptDescription = builder.create();
        }
        return props_ConceptDescription;
      case LanguageConceptSwitch.ShortDescription:
        if (props_ShortDescription == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          builder.rawPresentation("short description");
          props_ShortDescription = builder.create();
        }
        return props_ShortDescription;
      case LanguageConceptSwitch.VirtualPackage:
        if (props_VirtualPackage == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          // Takes the text from the node's name instead of a fixed string.
          builder.presentationByName();
          props_VirtualPackage = builder.create();
        }
        return props_VirtualPackage;
    }
    // Reached when the index matches none of the three constants.
    return null;
  }
}
