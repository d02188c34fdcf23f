/*
 * Supplies per-concept presentation data to MPS: a short description for each concept, plus a raw
 * presentation string for the three concrete ones. getDescriptor asks the language runtime for the
 * structure aspect, casts it to this package's StructureAspectDescriptor and uses its
 * internalIndex to pick a case from LanguageConceptSwitch. Each presentation is built lazily on
 * first request and cached in a field, so later calls return the same object.
 */
package io.cyvania.mps.converter.TestAbstract.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * One cache slot per concept, null until the first getDescriptor call for that concept fills it.
   */
  private ConceptPresentation props_AbstractAnnotation;
  private ConceptPresentation props_AbstractConcept;
  private ConceptPresentation props_AbstractInterface;
  private ConceptPresentation props_AbstractPartition;
  private ConceptPresentation props_ConcreteAnnotation;
  private ConceptPresentation props_ConcreteConcept;
  private ConceptPresentation props_ConcretePartition;
  
  public ConceptPresentationAspectImpl() {
  }
  
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast needs the runtime to return this package's StructureAspectDescriptor, which
    // Language.createAspect constructs for that aspect class; any other implementation would fail
    // with a ClassCastException.
    final StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.AbstractAnnotation:
        // Example: the first AbstractAnnotation lookup finds the slot null, builds a presentation
        // with only a short description and stores it; a second lookup returns the stored object
        // without building again.
        if (props_AbstractAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc AbstractAnnotation");
          props_AbstractAnnotation = cpb.create();
        }
        return props_AbstractAnnotation;
      case LanguageConceptSwitch.AbstractConcept:
        if (props_AbstractConcept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc AbstractConcept");
          props_AbstractConcept = cpb.create();
        }
        return props_AbstractConcept;
      case LanguageConceptSwitch.AbstractInterface:
        if (props_AbstractInterface == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc AbstractInterface");
          props_AbstractInterface = cpb.create();
        }
        return props_AbstractInterface;
      case LanguageConceptSwitch.AbstractPartition:
        if (props_AbstractPartition == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc AbstractPartition");
          props_AbstractPartition = cpb.create();
        }
        return props_AbstractPartition;
      case LanguageConceptSwitch.ConcreteAnnotation:
        if (props_ConcreteAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc ConcreteAnnotation");
          // Only the three concrete concepts add a raw presentation string; the four abstract ones
          // carry just a short description.
          cpb.rawPresentation("ConcreteAnnotation");
          props_ConcreteAnnotation = cpb.create();
        }
        return props_ConcreteAnnotation;
      case LanguageConceptSwitch.ConcreteConcept:
        if (props_ConcreteConcept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc ConcreteConcept");
          cpb.rawPresentation("ConcreteConcept");
          props_ConcreteConcept = cpb.create();
        }
        return props_ConcreteConcept;
      case LanguageConceptSwitch.ConcretePartition:
        if (props_ConcretePartition == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.shortDesc("Short Desc ConcretePartition");
          cpb.rawPresentation("ConcretePartition");
          props_ConcretePartition = cpb.create();
        }
        return props_ConcretePartition;
    }
    // Any concept outside the seven indexed ones falls through to null.
    return null;
  }
}
