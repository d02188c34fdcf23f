/*
 * Builds the presentation of each m3 concept the first time it is asked for and caches it in a
 * field. getDescriptor asks the language runtime for this package's StructureAspectDescriptor and
 * turns the concept into its LanguageConceptSwitch index through internalIndex. It then runs the
 * case for that index. Ten concepts are presented by name and the two reference wrappers by the
 * target of their single reference. The other six get a presentation built with no settings, and a
 * concept the index has no case for gets null.
 */
package io.cyvania.mps.m3.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Presentation of the m3 concepts: the concrete keyed ones are shown by name, the two reference
 * wrappers by the node they point to; the abstract ones and IKeyed get none.
 */
public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * Each field stays null until getDescriptor first meets its concept. From then on it holds the
   * one presentation returned for that concept.
   */
  private ConceptPresentation props_Annotation;
  private ConceptPresentation props_Classifier;
  private ConceptPresentation props_Concept;
  private ConceptPresentation props_Containment;
  private ConceptPresentation props_DataType;
  private ConceptPresentation props_Enumeration;
  private ConceptPresentation props_EnumerationLiteral;
  private ConceptPresentation props_Feature;
  private ConceptPresentation props_IKeyed;
  private ConceptPresentation props_Interface;
  private ConceptPresentation props_InterfaceReference;
  private ConceptPresentation props_Language;
  private ConceptPresentation props_LanguageEntity;
  private ConceptPresentation props_LanguageReference;
  private ConceptPresentation props_Link;
  private ConceptPresentation props_PrimitiveType;
  private ConceptPresentation props_Property;
  private ConceptPresentation props_Reference;

  /**
   * Null comes only from the default case, for an index that none of the eighteen cases matches.
   */
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast is needed because internalIndex is declared package-private in this package's
    // StructureAspectDescriptor. If the runtime registered a different structure aspect, the cast
    // would throw ClassCastException.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // The case labels are the LanguageConceptSwitch constants. For example, the Interface concept
    // gives index 9 and returns props_Interface.
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.Annotation:
        // The first call for a concept creates and stores its presentation, and later calls return
        // the stored object without a new builder.
        if (props_Annotation == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // presentationByName shows a node of this concept by its name. The same call appears in
          // nine other cases.
          cpb.presentationByName();
          props_Annotation = cpb.create();
        }
        return props_Annotation;
      case LanguageConceptSwitch.Classifier:
        if (props_Classifier == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // No presentation setting is applied, yet create still gives a non-null object.
          // Classifier, DataType, Feature, IKeyed, LanguageEntity and Link all return such an
          // empty presentation, not null.
          props_Classifier = cpb.create();
        }
        return props_Classifier;
      case LanguageConceptSwitch.Concept:
        if (props_Concept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Concept = cpb.create();
        }
        return props_Concept;
      case LanguageConceptSwitch.Containment:
        if (props_Containment == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Containment = cpb.create();
        }
        return props_Containment;
      case LanguageConceptSwitch.DataType:
        if (props_DataType == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_DataType = cpb.create();
        }
        return props_DataType;
      case LanguageConceptSwitch.Enumeration:
        if (props_Enumeration == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Enumeration = cpb.create();
        }
        return props_Enumeration;
      case LanguageConceptSwitch.EnumerationLiteral:
        if (props_EnumerationLiteral == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_EnumerationLiteral = cpb.create();
        }
        return props_EnumerationLiteral;
      case LanguageConceptSwitch.Feature:
        if (props_Feature == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_Feature = cpb.create();
        }
        return props_Feature;
      case LanguageConceptSwitch.IKeyed:
        if (props_IKeyed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_IKeyed = cpb.create();
        }
        return props_IKeyed;
      case LanguageConceptSwitch.Interface:
        if (props_Interface == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Interface = cpb.create();
        }
        return props_Interface;
      case LanguageConceptSwitch.InterfaceReference:
        if (props_InterfaceReference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // The four longs name the m3 language, the InterfaceReference concept
          // (2656571587264865491L) and its mandatory interface link (2656571587264865492L), as
          // StructureAspectDescriptor declares them. A wrapper node is therefore shown by the
          // Interface it points to.
          cpb.presentationByReference(130337768582238148L, -4713535242151210179L, 2656571587264865491L, 2656571587264865492L, "interface", "", "");
          props_InterfaceReference = cpb.create();
        }
        return props_InterfaceReference;
      case LanguageConceptSwitch.Language:
        if (props_Language == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Language = cpb.create();
        }
        return props_Language;
      case LanguageConceptSwitch.LanguageEntity:
        if (props_LanguageEntity == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_LanguageEntity = cpb.create();
        }
        return props_LanguageEntity;
      case LanguageConceptSwitch.LanguageReference:
        if (props_LanguageReference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // This follows the InterfaceReference pattern. Concept 2656571587264871634L and link
          // 2656571587264871635L are LanguageReference and its required language reference, so the
          // node is shown by the Language it names.
          cpb.presentationByReference(130337768582238148L, -4713535242151210179L, 2656571587264871634L, 2656571587264871635L, "language", "", "");
          props_LanguageReference = cpb.create();
        }
        return props_LanguageReference;
      case LanguageConceptSwitch.Link:
        if (props_Link == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_Link = cpb.create();
        }
        return props_Link;
      case LanguageConceptSwitch.PrimitiveType:
        if (props_PrimitiveType == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_PrimitiveType = cpb.create();
        }
        return props_PrimitiveType;
      case LanguageConceptSwitch.Property:
        if (props_Property == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Property = cpb.create();
        }
        return props_Property;
      case LanguageConceptSwitch.Reference:
        if (props_Reference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Reference = cpb.create();
        }
        return props_Reference;
      // Reached for any index with no case, such as one for a concept of another language. It
      // returns null instead of a presentation.
      default:
        return null;
    }
  }
}
