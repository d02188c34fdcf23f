/*
 * Gives each concept of the language a presentation, built on first request and kept in a field
 * for later calls. getDescriptor asks the language runtime for the structure aspect, which
 * Language.createAspect supplies as the local StructureAspectDescriptor. It turns the concept into
 * an int through that aspect and switches on the LanguageConceptSwitch constants. Seven concepts
 * carry their own name as raw presentation, while the five interface entries get a builder with
 * nothing set.
 */
package io.cyvania.mps.converter.TestLang2.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {


  /**
   * One cached presentation per concept constant; each stays null until getDescriptor first
   * reaches its case, and the same object is then returned on every later call for that concept.
   */
  private ConceptPresentation props_Test2ConceptKeyed;
  private ConceptPresentation props_Test2ConceptUnkeyed;
  private ConceptPresentation props_TestConceptBase;
  private ConceptPresentation props_TestConceptExtends1;
  private ConceptPresentation props_TestConceptExtends2;
  private ConceptPresentation props_TestConceptNoExtends;
  private ConceptPresentation props_TestConceptPlain;
  private ConceptPresentation props_TestInterfaceBase;
  private ConceptPresentation props_TestInterfaceExtends1;
  private ConceptPresentation props_TestInterfaceExtends2;
  private ConceptPresentation props_TestInterfaceExtends3;
  private ConceptPresentation props_TestInterfacePlain;

  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast holds only because Language.createAspect returns the local
    // StructureAspectDescriptor for this key; any other object registered under that key would
    // make this line throw ClassCastException.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // The int from internalIndex is matched against the LanguageConceptSwitch constants, so a
    // concept at index 2 takes the TestConceptBase case and one at index 11 takes
    // TestInterfacePlain.
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.Test2ConceptKeyed:
        // The null check gives lazy creation: the first call builds with
        // ConceptPresentationBuilder and stores the result, and later calls skip straight to the
        // return.
        if (props_Test2ConceptKeyed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test2ConceptKeyed");
          props_Test2ConceptKeyed = cpb.create();
        }
        return props_Test2ConceptKeyed;
      case LanguageConceptSwitch.Test2ConceptUnkeyed:
        if (props_Test2ConceptUnkeyed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test2ConceptUnkeyed");
          props_Test2ConceptUnkeyed = cpb.create();
        }
        return props_Test2ConceptUnkeyed;
      case LanguageConceptSwitch.TestConceptBase:
        if (props_TestConceptBase == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptBase");
          props_TestConceptBase = cpb.create();
        }
        return props_TestConceptBase;
      case LanguageConceptSwitch.TestConceptExtends1:
        if (props_TestConceptExtends1 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptExtends1");
          props_TestConceptExtends1 = cpb.create();
        }
        return props_TestConceptExtends1;
      case LanguageConceptSwitch.TestConceptExtends2:
        if (props_TestConceptExtends2 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptExtends2");
          props_TestConceptExtends2 = cpb.create();
        }
        return props_TestConceptExtends2;
      case LanguageConceptSwitch.TestConceptNoExtends:
        if (props_TestConceptNoExtends == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptNoExtends");
          props_TestConceptNoExtends = cpb.create();
        }
        return props_TestConceptNoExtends;
      case LanguageConceptSwitch.TestConceptPlain:
        if (props_TestConceptPlain == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptPlain");
          props_TestConceptPlain = cpb.create();
        }
        return props_TestConceptPlain;
      case LanguageConceptSwitch.TestInterfaceBase:
        // From here on the builder gets no rawPresentation call, so these five interface
        // presentations are created with the builder's defaults only.
        if (props_TestInterfaceBase == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_TestInterfaceBase = cpb.create();
        }
        return props_TestInterfaceBase;
      case LanguageConceptSwitch.TestInterfaceExtends1:
        if (props_TestInterfaceExtends1 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_TestInterfaceExtends1 = cpb.create();
        }
        return props_TestInterfaceExtends1;
      case LanguageConceptSwitch.TestInterfaceExtends2:
        if (props_TestInterfaceExtends2 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_TestInterfaceExtends2 = cpb.create();
        }
        return props_TestInterfaceExtends2;
      case LanguageConceptSwitch.TestInterfaceExtends3:
        if (props_TestInterfaceExtends3 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_TestInterfaceExtends3 = cpb.create();
        }
        return props_TestInterfaceExtends3;
      case LanguageConceptSwitch.TestInterfacePlain:
        if (props_TestInterfacePlain == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_TestInterfacePlain = cpb.create();
        }
        return props_TestInterfacePlain;
      // Any index matching none of the twelve constants falls through here and the method returns
      // null, as its Nullable annotation allows.
      default:
    }
    return null;
  }
}
