/*
 * Supplies presentation data for each concept of this language, chosen by the structure aspect's
 * concept index. Each descriptor is built on its first request and kept in its own field. Later
 * requests return that same object. ContainsNode, ExtendsNode and HasJsonProp get a raw
 * presentation equal to their name. The other three get whatever an unconfigured builder produces.
 */
package io.cyvania.mps.converter.TestAllBuiltins.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * Each field stays null until its concept is first looked up, and is then reused.
   */
  private ConceptPresentation props_ContainsNode;
  private ConceptPresentation props_ExtendsNode;
  private ConceptPresentation props_HasBuiltinProps;
  private ConceptPresentation props_HasJsonProp;
  private ConceptPresentation props_ImplementsINamed;
  private ConceptPresentation props_RefersINamed;
  
  /**
   * A concept of this language always yields a descriptor. For example, ExtendsNode at index 1
   * gets the same cached object on each call.
   */
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // the aspect is registered under the runtime interface, not this package's descriptor class
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // Case labels are the LanguageConceptSwitch constants; a concept outside this language
    // indexes to -1 and gets null.
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.ContainsNode:
        if (props_ContainsNode == null) {
          // The builder runs only while the field is null, so it is set up at most once per
          // concept for each aspect instance.
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("ContainsNode");
          props_ContainsNode = cpb.create();
        }
        return props_ContainsNode;
      case LanguageConceptSwitch.ExtendsNode:
        if (props_ExtendsNode == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("ExtendsNode");
          props_ExtendsNode = cpb.create();
        }
        return props_ExtendsNode;
      case LanguageConceptSwitch.HasBuiltinProps:
        if (props_HasBuiltinProps == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // No raw presentation is set, unlike the named cases above.
          props_HasBuiltinProps = cpb.create();
        }
        return props_HasBuiltinProps;
      case LanguageConceptSwitch.HasJsonProp:
        if (props_HasJsonProp == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("HasJsonProp");
          props_HasJsonProp = cpb.create();
        }
        return props_HasJsonProp;
      case LanguageConceptSwitch.ImplementsINamed:
        if (props_ImplementsINamed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_ImplementsINamed = cpb.create();
        }
        return props_ImplementsINamed;
      case LanguageConceptSwitch.RefersINamed:
        if (props_RefersINamed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_RefersINamed = cpb.create();
        }
        return props_RefersINamed;
      case -1:
      default:
        return null;
    }
  }
}
