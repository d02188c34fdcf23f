/*
 * Supplies how each concept of this language is displayed, building each ConceptPresentation on
 * first request and caching it in that concept's field. getDescriptor fetches the structure aspect
 * from the language runtime, turns the concept into a switch index through its internalIndex, and
 * picks the matching case. Eight concepts are shown by name, ReferencedReference through its
 * referenced link and AContainer with builder defaults, and any concept without a case gets null.
 */
package DranoNor.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * Each field stays null until its concept is first asked for, and later calls return that same
   * object.
   */
  private ConceptPresentation props_AContainer;
  private ConceptPresentation props_ContainerA;
  private ConceptPresentation props_ContainerB;
  private ConceptPresentation props_ContainerC;
  private ConceptPresentation props_ContainerD;
  private ConceptPresentation props_ContainerE;
  private ConceptPresentation props_ContainerF;
  private ConceptPresentation props_Partition;
  private ConceptPresentation props_Referenced;
  private ConceptPresentation props_ReferencedReference;

  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast to this package's class is needed because internalIndex is package-private. It
    // holds while Language.createAspect returns DranoNor.structure.StructureAspectDescriptor for
    // the runtime interface.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // Case labels are the LanguageConceptSwitch constants 0 to 9, so any index outside them
    // reaches default.
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.AContainer:
        if (props_AContainer == null) {
          // No presentation call is made for AContainer, so its presentation keeps the builder's
          // defaults.
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          props_AContainer = cpb.create();
        }
        return props_AContainer;
      case LanguageConceptSwitch.ContainerA:
        if (props_ContainerA == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ContainerA = cpb.create();
        }
        return props_ContainerA;
      case LanguageConceptSwitch.ContainerB:
        if (props_ContainerB == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ContainerB = cpb.create();
        }
        return props_ContainerB;
      case LanguageConceptSwitch.ContainerC:
        if (props_ContainerC == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ContainerC = cpb.create();
        }
        return props_ContainerC;
      case LanguageConceptSwitch.ContainerD:
        if (props_ContainerD == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ContainerD = cpb.create();
        }
        return props_ContainerD;
      case LanguageConceptSwitch.ContainerE:
        if (props_ContainerE == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ContainerE = cpb.create();
        }
        return props_ContainerE;
      case LanguageConceptSwitch.ContainerF:
        if (props_ContainerF == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_ContainerF = cpb.create();
        }
        return props_ContainerF;
      case LanguageConceptSwitch.Partition:
        if (props_Partition == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Partition = cpb.create();
        }
        return props_Partition;
      case LanguageConceptSwitch.Referenced:
        if (props_Referenced == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.presentationByName();
          props_Referenced = cpb.create();
        }
        return props_Referenced;
      case LanguageConceptSwitch.ReferencedReference:
        if (props_ReferencedReference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // The two leading longs are the language id pair, followed by ReferencedReference's
          // concept id and the id of its required link named referenced, as declared in
          // StructureAspectDescriptor. If either id changes there, this call must change too.
          cpb.presentationByReference(0x76d927fd3a5a4e40L, 0x865b7c2d329ca675L, 6461713321151448621L, 6461713321151448622L, "referenced", "", "");
          props_ReferencedReference = cpb.create();
        }
        return props_ReferencedReference;
      default:
        return null;
    }
  }
}
