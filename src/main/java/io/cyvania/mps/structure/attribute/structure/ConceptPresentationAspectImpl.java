/*
 * Supplies editor presentation data (display text, short description, icon) for the seven concepts
 * of this language, with one cached ConceptPresentation per concept. getDescriptor asks the
 * language runtime for the structure aspect. It uses that aspect's internalIndex to turn a concept
 * into one of the LanguageConceptSwitch constants and switches on that number. Each case builds
 * its presentation on first request and keeps it in a field, so later calls for the same concept
 * get the same object back.
 */
package io.cyvania.mps.structure.attribute.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase  {

  /**
   * @return concept presentation descriptor for specified concept or null
   * null is returned if language does not modify default presentation of this concept
   */
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // The cast to this package's StructureAspectDescriptor is what makes the package-private
    // internalIndex reachable; it throws ClassCastException if the runtime's structure aspect is
    // some other class.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.ACyvaNiaNodeAttribute:
        // Each case builds its presentation once per instance: the null check leaves a cached
        // value in place, so a second call returns the same object. ACyvaNiaNodeAttribute and
        // ICyvaNiaKey set nothing on their builders.
        if (props_ACyvaNiaNodeAttribute == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          props_ACyvaNiaNodeAttribute = builder.create();
        }
        return props_ACyvaNiaNodeAttribute;
      case LanguageConceptSwitch.ICyvaNiaKey:
        if (props_ICyvaNiaKey == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          props_ICyvaNiaKey = builder.create();
        }
        return props_ICyvaNiaKey;
      case LanguageConceptSwitch.CyvaNiaEntityKey:
        if (props_CyvaNiaEntityKey == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          // The raw presentation strings here equal the aliases set in StructureAspectDescriptor,
          // for example "CyvaNia key" for CyvaNiaEntityKey, so change both together.
          builder.rawPresentation("CyvaNia key");
          builder.icon(IconContainer.ICON_CYVANIA_ENTITY_KEY);
          props_CyvaNiaEntityKey = builder.create();
        }
        return props_CyvaNiaEntityKey;
      case LanguageConceptSwitch.CyvaNiaLanguageKey:
        if (props_CyvaNiaLanguageKey == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          // Only this concept gets a short description.
          builder.shortDesc("Key of Language imported from CyvaNia");
          builder.rawPresentation("CyvaNia Language Key");
          builder.icon(IconContainer.ICON_CYVANIA_LANGUAGE_KEY);
          props_CyvaNiaLanguageKey = builder.create();
        }
        return props_CyvaNiaLanguageKey;
      case LanguageConceptSwitch.CyvaNiaOptionalProperty:
        if (props_CyvaNiaOptionalProperty == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          builder.rawPresentation("CyvaNia optional");
          props_CyvaNiaOptionalProperty = builder.create();
        }
        return props_CyvaNiaOptionalProperty;
      case LanguageConceptSwitch.CyvaNiaPartitionConcept:
        if (props_CyvaNiaPartitionConcept == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          builder.rawPresentation("CyvaNia partition");
          props_CyvaNiaPartitionConcept = builder.create();
        }
        return props_CyvaNiaPartitionConcept;
      case LanguageConceptSwitch.CyvaNiaSmartReference:
        if (props_CyvaNiaSmartReference == null) {
          ConceptPresentationBuilder builder = new ConceptPresentationBuilder();
          builder.rawPresentation("CyvaNia smart reference");
          props_CyvaNiaSmartReference = builder.create();
        }
        return props_CyvaNiaSmartReference;
      default:
        // Any index that is not one of the seven constants, such as the index of a concept from
        // another language, gets null.
        return null;
    }
  }

  /**
   * Cache fields, one per concept, each null until getDescriptor first handles that concept.
   */
  private ConceptPresentation props_ACyvaNiaNodeAttribute;
  private ConceptPresentation props_ICyvaNiaKey;
  private ConceptPresentation props_CyvaNiaEntityKey;
  private ConceptPresentation props_CyvaNiaLanguageKey;
  private ConceptPresentation props_CyvaNiaOptionalProperty;
  private ConceptPresentation props_CyvaNiaPartitionConcept;
  private ConceptPresentation props_CyvaNiaSmartReference;

}
