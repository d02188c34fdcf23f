/*
 * Declares the structure of the language's seven concepts and serves their descriptors to the MPS
 * runtime. Each descriptor is built once, at field initialization, by a static factory. The
 * factory feeds a ConceptDescriptorBuilder2 the language namespace, the concept name, the language
 * id pair and the concept id, then adds flags, supertypes, properties, links and an alias.
 * getDescriptors hands out all seven, getDescriptor looks one up by id through
 * LanguageConceptSwitch, and internalIndex exposes that switch to ConceptPresentationAspectImpl.
 * Four concepts extend ACyvaNiaNodeAttribute, and ICyvaNiaKey is an interface that
 * CyvaNiaEntityKey and CyvaNiaLanguageKey implement.
 */
package io.cyvania.mps.structure.attribute.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {

  /**
   * The factories are static and read no instance state, so the order of these initializers does
   * not matter; myIndexSwitch is only read by methods, after construction.
   */
  final ConceptDescriptor myConceptACyvaNiaNodeAttribute = createDescriptorForACyvaNiaNodeAttribute();
  final ConceptDescriptor myConceptICyvaNiaKey = createDescriptorForICyvaNiaKey();
  final ConceptDescriptor myConceptCyvaNiaEntityKey = createDescriptorForCyvaNiaEntityKey();
  final ConceptDescriptor myConceptCyvaNiaLanguageKey = createDescriptorForCyvaNiaLanguageKey();
  final ConceptDescriptor myConceptCyvaNiaOptionalProperty = createDescriptorForCyvaNiaOptionalProperty();
  final ConceptDescriptor myConceptCyvaNiaPartitionConcept = createDescriptorForCyvaNiaPartitionConcept();
  final ConceptDescriptor myConceptCyvaNiaSmartReference = createDescriptorForCyvaNiaSmartReference();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  /**
   * ACyvaNiaNodeAttribute names its super concept by this same language id pair. This dependency
   * must stay as long as that super_ call does.
   */
  @Override
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; it holds the
    // same seven fields that the switch in getDescriptor returns.
    return Arrays.asList(myConceptACyvaNiaNodeAttribute, myConceptICyvaNiaKey, myConceptCyvaNiaEntityKey, myConceptCyvaNiaLanguageKey, myConceptCyvaNiaOptionalProperty, myConceptCyvaNiaPartitionConcept, myConceptCyvaNiaSmartReference);
  }

  @Override
  @Nullable

  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Each case returns the field whose descriptor carries the concept id registered for that
    // constant in LanguageConceptSwitch; an id not in the index matches no case and falls through
    // to return null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.ACyvaNiaNodeAttribute:
        return myConceptACyvaNiaNodeAttribute;
      case LanguageConceptSwitch.ICyvaNiaKey:
        return myConceptICyvaNiaKey;
      case LanguageConceptSwitch.CyvaNiaEntityKey:
        return myConceptCyvaNiaEntityKey;
      case LanguageConceptSwitch.CyvaNiaLanguageKey:
        return myConceptCyvaNiaLanguageKey;
      case LanguageConceptSwitch.CyvaNiaOptionalProperty:
        return myConceptCyvaNiaOptionalProperty;
      case LanguageConceptSwitch.CyvaNiaPartitionConcept:
        return myConceptCyvaNiaPartitionConcept;
      case LanguageConceptSwitch.CyvaNiaSmartReference:
        return myConceptCyvaNiaSmartReference;
    }
    return null;
  }

  /**
   * Package-private hook that ConceptPresentationAspectImpl uses after casting the runtime's
   * structure aspect to this class.
   */
  int internalIndex(SAbstractConcept concept) {
    return myIndexSwitch.index(concept);
  }

  /**
   * Root of the attribute hierarchy, and the only class here with the second class_ flag set. It
   * is the only concept whose super_ names a concept outside this language's own id pair. Its
   * origin suffix is one above its concept id, while the other concepts use a suffix equal to
   * their id.
   */
  private static ConceptDescriptor createDescriptorForACyvaNiaNodeAttribute() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "ACyvaNiaNodeAttribute", 4692288087151495214L, -8432964995663575960L, 6461713321143286046L);
    builder.class_(false, true, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/6461713321143286047");
    builder.version(3);
    return builder.create();
  }
  private static ConceptDescriptor createDescriptorForICyvaNiaKey() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "ICyvaNiaKey", 4692288087151495214L, -8432964995663575960L, 7205279169712116353L);
    // Declared as an interface. CyvaNiaEntityKey and CyvaNiaLanguageKey list its id in parent()
    // and so gain its string property "key".
    builder.interface_();
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/7205279169712116353");
    builder.version(3);
    // The property id and its origin string carry the same number. key is typed STRING, so
    // implementing concepts store text in it.
    builder.property("key", 7205279169712116354L).type(PrimitiveTypeId.STRING).origin("7205279169712116354").done();
    return builder.create();
  }
  private static ConceptDescriptor createDescriptorForCyvaNiaEntityKey() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "CyvaNiaEntityKey", 4692288087151495214L, -8432964995663575960L, 7205279169712116358L);
    builder.class_(false, false, false);
    // Extends ACyvaNiaNodeAttribute (6461713321143286046L) and, through parent, implements
    // ICyvaNiaKey (7205279169712116353L).
    builder.super_(4692288087151495214L, -8432964995663575960L, 6461713321143286046L);
    builder.parent(4692288087151495214L, -8432964995663575960L, 7205279169712116353L);
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/7205279169712116358");
    builder.version(3);
    builder.alias("CyvaNia key");
    return builder.create();
  }
  private static ConceptDescriptor createDescriptorForCyvaNiaLanguageKey() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "CyvaNiaLanguageKey", 4692288087151495214L, -8432964995663575960L, 7205279169712116346L);
    // Only class here with the third flag set. It is also the only key concept without a super_
    // call, so it does not extend ACyvaNiaNodeAttribute.
    builder.class_(false, false, true);
    // Uses the same parent triple as CyvaNiaEntityKey, so both key concepts share ICyvaNiaKey's
    // key property.
    builder.parent(4692288087151495214L, -8432964995663575960L, 7205279169712116353L);
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/7205279169712116346");
    builder.version(3);
    builder.alias("CyvaNia Language Key");
    return builder.create();
  }
  /**
   * Extends ACyvaNiaNodeAttribute and adds one BOOLEAN property, optional; CyvaNiaPartitionConcept
   * below has the same shape with partition.
   */
  private static ConceptDescriptor createDescriptorForCyvaNiaOptionalProperty() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "CyvaNiaOptionalProperty", 4692288087151495214L, -8432964995663575960L, 6461713321120959611L);
    builder.class_(false, false, false);
    builder.super_(4692288087151495214L, -8432964995663575960L, 6461713321143286046L);
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/6461713321120959611");
    builder.version(3);
    // The origin string repeats the property id, so keep the two equal when either changes.
    builder.property("optional", 6461713321120959618L).type(PrimitiveTypeId.BOOLEAN).origin("6461713321120959618").done();
    builder.alias("CyvaNia optional");
    return builder.create();
  }
  private static ConceptDescriptor createDescriptorForCyvaNiaPartitionConcept() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "CyvaNiaPartitionConcept", 4692288087151495214L, -8432964995663575960L, 6461713321120959620L);
    builder.class_(false, false, false);
    builder.super_(4692288087151495214L, -8432964995663575960L, 6461713321143286046L);
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/6461713321120959620");
    builder.version(3);
    builder.property("partition", 6461713321120959627L).type(PrimitiveTypeId.BOOLEAN).origin("6461713321120959627").done();
    builder.alias("CyvaNia partition");
    return builder.create();
  }
  /**
   * Extends ACyvaNiaNodeAttribute and adds a reference link rather than a property.
   */
  private static ConceptDescriptor createDescriptorForCyvaNiaSmartReference() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.structure.attribute", "CyvaNiaSmartReference", 4692288087151495214L, -8432964995663575960L, 6461713321117473366L);
    builder.class_(false, false, false);
    builder.super_(4692288087151495214L, -8432964995663575960L, 6461713321143286046L);
    builder.origin("r:c798b861-d641-45c1-bec6-e39cbda50960(io.cyvania.mps.structure.attribute.structure)/6461713321117473366");
    builder.version(3);
    // associate declares a reference link named reference whose target concept is identified by
    // another language id pair plus a concept id. optional(false) makes the link mandatory, so
    // each node of this concept is expected to point at a target.
    builder.associate("reference", 6461713321117473439L).target(-4094437568663370681L, -8968368868337559369L, 1071489288298L).optional(false).origin("6461713321117473439").done();
    builder.alias("CyvaNia smart reference");
    return builder.create();
  }
}
