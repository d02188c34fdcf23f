/*
 * Gives each concept of this language its presentation. getDescriptor asks the language's
 * StructureAspectDescriptor for the concept's internal index, switches on the
 * LanguageConceptSwitch constants and returns the presentation held for that case. All state lives
 * in twelve fields, one per concept, which start out null.
 */
package io.cyvania.mps.converter.lang.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Each presentation is built on first request and then cached in its own field below. The
 * concrete converters are INamedConcepts and are presented by name, NodeRef by its target and
 * TestContainer by a fixed text; the abstract APathConverter and the two interfaces get none.
 */
public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * One field per case of the switch; a field stays null until its concept is first asked for,
   * then holds the same object for the life of this aspect.
   */
  private ConceptPresentation props_APathConverter;
  private ConceptPresentation props_ConvertLanguageFromLionCore;
  private ConceptPresentation props_ConvertLanguageToLionCore;
  private ConceptPresentation props_ExportInstanceToJson;
  private ConceptPresentation props_ExportLanguageToJson;
  private ConceptPresentation props_ExportMpsLanguageToJson;
  private ConceptPresentation props_ILanguageIdentityContainer;
  private ConceptPresentation props_ILanguageReferenceContainer;
  private ConceptPresentation props_ImportInstanceFromJson;
  private ConceptPresentation props_ImportLanguageFromJson;
  private ConceptPresentation props_NodeRef;
  private ConceptPresentation props_TestContainer;

  /**
   * Nothing is built here; each presentation waits for the first getDescriptor call for its
   * concept.
   */
  public ConceptPresentationAspectImpl() {
  }

  @Nullable
  @Override
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast to this package's StructureAspectDescriptor gives access to internalIndex, which
    // numbers the concepts of this language; the aspect is fetched again on each call rather than
    // kept in a field.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      // An empty builder: APathConverter gets a presentation with nothing set, and it is still
      // kept so later requests return the same object.
      case LanguageConceptSwitch.APathConverter:
        if (props_APathConverter == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_APathConverter = cpb.create();
        }
        return props_APathConverter;
      // presentationByName shows a node by its name property, so two converters with the same name
      // look alike wherever they are presented.
      case LanguageConceptSwitch.ConvertLanguageFromLionCore:
        if (props_ConvertLanguageFromLionCore == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ConvertLanguageFromLionCore = cpb.create();
        }
        return props_ConvertLanguageFromLionCore;
      case LanguageConceptSwitch.ConvertLanguageToLionCore:
        if (props_ConvertLanguageToLionCore == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ConvertLanguageToLionCore = cpb.create();
        }
        return props_ConvertLanguageToLionCore;
      case LanguageConceptSwitch.ExportInstanceToJson:
        if (props_ExportInstanceToJson == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ExportInstanceToJson = cpb.create();
        }
        return props_ExportInstanceToJson;
      case LanguageConceptSwitch.ExportLanguageToJson:
        if (props_ExportLanguageToJson == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ExportLanguageToJson = cpb.create();
        }
        return props_ExportLanguageToJson;
      case LanguageConceptSwitch.ExportMpsLanguageToJson:
        if (props_ExportMpsLanguageToJson == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ExportMpsLanguageToJson = cpb.create();
        }
        return props_ExportMpsLanguageToJson;
      // Like APathConverter, both interfaces get an empty presentation.
      case LanguageConceptSwitch.ILanguageIdentityContainer:
        if (props_ILanguageIdentityContainer == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_ILanguageIdentityContainer = cpb.create();
        }
        return props_ILanguageIdentityContainer;
      case LanguageConceptSwitch.ILanguageReferenceContainer:
        if (props_ILanguageReferenceContainer == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_ILanguageReferenceContainer = cpb.create();
        }
        return props_ILanguageReferenceContainer;
      case LanguageConceptSwitch.ImportInstanceFromJson:
        if (props_ImportInstanceFromJson == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ImportInstanceFromJson = cpb.create();
        }
        return props_ImportInstanceFromJson;
      case LanguageConceptSwitch.ImportLanguageFromJson:
        if (props_ImportLanguageFromJson == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ImportLanguageFromJson = cpb.create();
        }
        return props_ImportLanguageFromJson;
      case LanguageConceptSwitch.NodeRef:
        if (props_NodeRef == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // A NodeRef is shown by its one required reference, "target"; the ids are those declared
          // for it in StructureAspectDescriptor.
          cpb.presentationByReference(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L, 3631234780355720143L, "target", "", "");
          props_NodeRef = cpb.create();
        }
        return props_NodeRef;
      // Every TestContainer shows the fixed text TestContainer whatever it contains; changing the
      // string changes it for all of them.
      case LanguageConceptSwitch.TestContainer:
        if (props_TestContainer == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestContainer");
          props_TestContainer = cpb.create();
        }
        return props_TestContainer;
    }
    // Reached for any index without a case, such as that of a concept from another language; the
    // caller then gets null.
    return null;
  }
}
