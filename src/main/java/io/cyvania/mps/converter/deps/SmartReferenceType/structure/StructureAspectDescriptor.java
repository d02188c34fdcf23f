/*
 * Declares the structure of two concepts. SmartReferenceType holds zero or more
 * StandalonePartitionReference children under "smartRef". StandalonePartitionReference has one
 * required "target" reference. Static factories build both descriptors once, in field
 * initializers. Lookups by id or concept go through the LanguageConceptSwitch index, and its
 * constants select the matching field.
 */
package io.cyvania.mps.converter.deps.SmartReferenceType.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {

  public StructureAspectDescriptor() {
  }

  /**
   * Field initializers run in declaration order when the object is constructed. The factories are
   * static, so they never touch myIndexSwitch before it is set.
   */
  final ConceptDescriptor myConceptSmartReferenceType = createDescriptorForSmartReferenceType();
  final ConceptDescriptor myConceptStandalonePartitionReference = createDescriptorForStandalonePartitionReference();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // Declares jetbrains.mps.lang.core as an extended language of this one.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    // Returns a fixed-size list that always lists SmartReferenceType first and
    // StandalonePartitionReference second.
    return Arrays.asList(myConceptSmartReferenceType, myConceptStandalonePartitionReference);
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.SmartReferenceType:
        return myConceptSmartReferenceType;
      case LanguageConceptSwitch.StandalonePartitionReference:
        return myConceptStandalonePartitionReference;
      default:
    }
    // Ids that fall outside both cases yield null.
    return null;
  }

  /*package*/int internalIndex(org.jetbrains.mps.openapi.language.SAbstractConcept concept) {
    // ConceptPresentationAspectImpl calls this to reach the same index that getDescriptor uses.
    return myIndexSwitch.index(concept);
  }

  private static ConceptDescriptor createDescriptorForSmartReferenceType() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.SmartReferenceType", "SmartReferenceType", -6043832806635320305L, -4738092535927190462L, 5735348108768418284L);
    builder.class_(false, false, false);
    builder.origin("r:d9429fe2-baed-4bcb-b6dd-f4a243bd1b41(io.cyvania.mps.converter.deps.SmartReferenceType.structure)/5735348108768418284");
    builder.version(3);
    // Zero or more ordered children are allowed. The target concept id equals
    // StandalonePartitionReference's own id, so only those nodes fit this role.
    builder.aggregate("smartRef", 5735348108768418336L).target(-6043832806635320305L, -4738092535927190462L, 5735348108768418389L).optional(true).ordered(true).multiple(true).origin("5735348108768418336").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForStandalonePartitionReference() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.SmartReferenceType", "StandalonePartitionReference", -6043832806635320305L, -4738092535927190462L, 5735348108768418389L);
    builder.class_(false, false, false);
    builder.origin("r:d9429fe2-baed-4bcb-b6dd-f4a243bd1b41(io.cyvania.mps.converter.deps.SmartReferenceType.structure)/5735348108768418389");
    builder.version(3);
    // The reference is required. Its target concept uses a different id pair from both concepts
    // declared here.
    builder.associate("target", 5735348108768418390L).target(-5982694731020546937L, -9005844511939925832L, 5735348108768159218L).optional(false).origin("5735348108768418390").done();
    return builder.create();
  }
}
