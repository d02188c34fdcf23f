/*
 * Supplies the display presentation for each of the language's ten concepts. getDescriptor asks
 * the language runtime for the structure aspect and maps the concept to a small integer with its
 * internalIndex. It then switches on the LanguageConceptSwitch constants. Each case builds its
 * ConceptPresentation on first request and caches it in the matching field for later calls. A
 * concept that matches no case reaches the default branch and yields null.
 */
package io.cyvania.mps.converter.TestLang.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * One cache field per concept. Each stays null until that concept is first requested, then holds
   * the built presentation for the life of this aspect object.
   */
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
  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // myLanguageRuntime comes from the base class. The cast to this package's
    // StructureAspectDescriptor holds because Language.createAspect returns exactly that class for
    // this aspect type.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // The case labels are the LanguageConceptSwitch constants, so internalIndex must number
    // concepts the same way. Any result outside 0 to 9 takes the default branch.
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.TestConceptBase:
        if (props_TestConceptBase == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // The five concept cases set a raw presentation string equal to the concept's name. The
          // five interface cases below call create with nothing set, so the builder's defaults
          // apply.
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
      // No raw presentation is given for interface concepts, unlike the concept cases above.
      case LanguageConceptSwitch.TestInterfaceBase:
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
      // Unknown indices drop through to the null return below, which the @Nullable contract on
      // this method permits.
      default:
    }
    return null;
  }
}
