/*
 * Supplies presentation data for the language's two concepts. It takes the structure aspect from
 * the language runtime, maps the concept to an index through it, and switches on the
 * LanguageConceptSwitch constants. Each ConceptPresentation is built on first request, cached in a
 * field and reused after that.
 */
package io.cyvania.mps.converter.deps.SmartReferenceType.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

@SuppressWarnings("unused")
public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {

  /**
   * Stays null until its concept is first requested.
   */
  private ConceptPresentation propsSmartReferenceType;
  private ConceptPresentation propsStandalonePartitionReference;

  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // The cast holds because Language.createAspect answers this class with this package's
    // StructureAspectDescriptor.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.SmartReferenceType:
        if (propsSmartReferenceType == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("SmartReferenceType");
          propsSmartReferenceType = cpb.create();
        }
        return propsSmartReferenceType;
      case LanguageConceptSwitch.StandalonePartitionReference:
        if (propsStandalonePartitionReference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // The node is shown through its "target" reference. The last two ids are the same
          // StandalonePartitionReference concept id and "target" link id that
          // StructureAspectDescriptor declares.
          cpb.presentationByReference(-6043832806635320305L, -4738092535927190462L, 5735348108768418389L, 5735348108768418390L, "target", "", "");
          propsStandalonePartitionReference = cpb.create();
        }
        return propsStandalonePartitionReference;
      default:
    }
    // Any concept outside these two cases gets no presentation.
    return null;
  }
}
