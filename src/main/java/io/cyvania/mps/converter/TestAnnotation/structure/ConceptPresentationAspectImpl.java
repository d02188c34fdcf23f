/*
 * Supplies a presentation descriptor for each of the fourteen concepts of this language, building
 * each one lazily on first request and caching it in its own field. A concept is turned into an
 * int through the language's structure aspect, and a switch on the LanguageConceptSwitch constants
 * picks the case. Most concepts present as a fixed raw string equal to the concept name.
 * INamedAnnotationReference presents through a reference, and MyIface gets a descriptor with
 * nothing set.
 */
package io.cyvania.mps.converter.TestAnnotation.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {

  
  /**
   * One cache slot per concept, null until getDescriptor first builds that concept's presentation.
   * After that, the same instance is returned on every call for that concept. Nothing resets these
   * fields, so a built descriptor lives as long as this aspect.
   */
  private ConceptPresentation props_AnnotationAnnotation;
  private ConceptPresentation props_ChildrenAnnotation;
  private ConceptPresentation props_ConceptAnnotation;
  private ConceptPresentation props_DefaultAttributesAnnotation;
  private ConceptPresentation props_ExtendsAnnotation;
  private ConceptPresentation props_INamedAnnotation;
  private ConceptPresentation props_INamedAnnotationReference;
  private ConceptPresentation props_IfaceAnnotation;
  private ConceptPresentation props_ImplementsAnnotation;
  private ConceptPresentation props_MyConcept;
  private ConceptPresentation props_MyIface;
  private ConceptPresentation props_NodeAnnotation;
  private ConceptPresentation props_PropertiesAnnotation;
  private ConceptPresentation props_ReferencesAnnotation;

  
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The aspect is fetched from the language runtime on every call and cast to this package's
    // StructureAspectDescriptor, which provides internalIndex. If the runtime returned some other
    // implementation, the cast would throw ClassCastException.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // The cases expect internalIndex to yield the dense LanguageConceptSwitch constants. For
    // example, a result of 9 lands in the MyConcept case.
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.AnnotationAnnotation:
        // Lazy build: a builder is made only while the slot is empty, so later lookups of
        // AnnotationAnnotation skip straight to the return.
        if (props_AnnotationAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: AnnotationAnnotation
          {
            // rawPresentation sets a fixed display text, here the concept's own name. The same
            // pattern repeats in every case except INamedAnnotationReference and MyIface.
            cpb.rawPresentation("AnnotationAnnotation");
            props_AnnotationAnnotation = cpb.create();
          }
        }
        return props_AnnotationAnnotation;
      case LanguageConceptSwitch.ChildrenAnnotation:
        if (props_ChildrenAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: ChildrenAnnotation
          {
            cpb.rawPresentation("ChildrenAnnotation");
            props_ChildrenAnnotation = cpb.create();
          }
        }
        return props_ChildrenAnnotation;
      case LanguageConceptSwitch.ConceptAnnotation:
        if (props_ConceptAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: ConceptAnnotation
          {
            cpb.rawPresentation("ConceptAnnotation");
            props_ConceptAnnotation = cpb.create();
          }
        }
        return props_ConceptAnnotation;
      case LanguageConceptSwitch.DefaultAttributesAnnotation:
        if (props_DefaultAttributesAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: DefaultAttributesAnnotation
          {
            cpb.rawPresentation("DefaultAttributesAnnotation");
            props_DefaultAttributesAnnotation = cpb.create();
          }
        }
        return props_DefaultAttributesAnnotation;
      case LanguageConceptSwitch.ExtendsAnnotation:
        if (props_ExtendsAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: ExtendsAnnotation
          {
            cpb.rawPresentation("ExtendsAnnotation");
            props_ExtendsAnnotation = cpb.create();
          }
        }
        return props_ExtendsAnnotation;
      case LanguageConceptSwitch.INamedAnnotation:
        if (props_INamedAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: INamedAnnotation
          {
            cpb.rawPresentation("INamedAnnotation");
            props_INamedAnnotation = cpb.create();
          }
        }
        return props_INamedAnnotation;
      case LanguageConceptSwitch.INamedAnnotationReference:
        if (props_INamedAnnotationReference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: INamedAnnotationReference
          {
            // Here the text comes from a reference rather than a fixed string. The first two longs
            // equal the pair given to LanguageConceptIndexBuilder in LanguageConceptSwitch, and
            // the third equals the id put there for INamedAnnotationReference, so together they
            // identify this concept. The fourth long goes with the reference name
            // iNamedAnnotation.
            cpb.presentationByReference(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L, 7879919636607636453L, "iNamedAnnotation", "", "");
            props_INamedAnnotationReference = cpb.create();
          }
        }
        return props_INamedAnnotationReference;
      case LanguageConceptSwitch.IfaceAnnotation:
        if (props_IfaceAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: IfaceAnnotation
          {
            cpb.rawPresentation("IfaceAnnotation");
            props_IfaceAnnotation = cpb.create();
          }
        }
        return props_IfaceAnnotation;
      case LanguageConceptSwitch.ImplementsAnnotation:
        if (props_ImplementsAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: ImplementsAnnotation
          {
            cpb.rawPresentation("ImplementsAnnotation");
            props_ImplementsAnnotation = cpb.create();
          }
        }
        return props_ImplementsAnnotation;
      case LanguageConceptSwitch.MyConcept:
        if (props_MyConcept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: MyConcept
          {
            cpb.rawPresentation("MyConcept");
            props_MyConcept = cpb.create();
          }
        }
        return props_MyConcept;
      case LanguageConceptSwitch.MyIface:
        if (props_MyIface == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // No presentation is set for MyIface, so create() is called on an empty builder. This is
          // the only case without a rawPresentation or presentationByReference call.
          props_MyIface = cpb.create();
        }
        return props_MyIface;
      case LanguageConceptSwitch.NodeAnnotation:
        if (props_NodeAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: NodeAnnotation
          {
            cpb.rawPresentation("NodeAnnotation");
            props_NodeAnnotation = cpb.create();
          }
        }
        return props_NodeAnnotation;
      case LanguageConceptSwitch.PropertiesAnnotation:
        if (props_PropertiesAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: PropertiesAnnotation
          {
            cpb.rawPresentation("PropertiesAnnotation");
            props_PropertiesAnnotation = cpb.create();
          }
        }
        return props_PropertiesAnnotation;
      case LanguageConceptSwitch.ReferencesAnnotation:
        if (props_ReferencesAnnotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Concept: ReferencesAnnotation
          {
            cpb.rawPresentation("ReferencesAnnotation");
            props_ReferencesAnnotation = cpb.create();
          }
        }
        return props_ReferencesAnnotation;
      default:
        // Any index that matches none of the fourteen cases yields null, as the @Nullable on
        // getDescriptor allows. Nothing is cached for such an index.
        return null;
    }
  }

}
