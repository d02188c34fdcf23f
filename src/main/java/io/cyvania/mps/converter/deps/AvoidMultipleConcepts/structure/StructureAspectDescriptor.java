/*
 * Describes the structure of the language's three concepts to MPS. Each ConceptDescriptor is built
 * once by a static factory when the object is created, and a LanguageConceptSwitch turns a concept
 * id or concept into 0, 1 or 2 to choose among them. getDescriptors returns all three,
 * getDescriptor resolves one by id, and internalIndex lets ConceptPresentationAspectImpl reuse the
 * same numbering.
 */
package io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure;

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
   * Field initialisers run in declaration order before the empty constructor; the descriptors do
   * not use myIndexSwitch, so their order relative to it does not matter.
   */
  final ConceptDescriptor myConceptSubA = createDescriptorForSubA();
  final ConceptDescriptor myConceptSubB = createDescriptorForSubB();
  final ConceptDescriptor myConceptXXSuper = createDescriptorForXXSuper();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public StructureAspectDescriptor() {
  }

  /**
   * Reports no dependencies; every parent named below lies in this same language.
   */
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    return Arrays.asList(myConceptSubA, myConceptSubB, myConceptXXSuper);
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Example: SubB's id 8318254426088394193L indexes to 1 and returns myConceptSubB; the default
    // covers any other index and gives null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.SubA:
        return myConceptSubA;
      case LanguageConceptSwitch.SubB:
        return myConceptSubB;
      case LanguageConceptSwitch.XXSuper:
        return myConceptXXSuper;
      default:
        return null;
    }
  }

  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForSubA() {
    final ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.AvoidMultipleConcepts", "SubA", 0x44b96222a1ce437cL, 0xa4027c62f0d897e5L, 8318254426088394190L);
    // interface_ marks SubA as an interface concept, and parent names concept id
    // 8318254426088394196L, which is XXSuper in this same language.
    b.interface_();
    b.parent(0x44b96222a1ce437cL, 0xa4027c62f0d897e5L, 8318254426088394196L);
    // origin points back to the source node, whose numeric suffix equals the concept id.
    b.origin("r:ce5ad4d1-1ae5-4a08-85c0-533a2874dbdf(io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure)/8318254426088394190");
    b.version(3);
    // Declares the string property subAProp with its own id; done closes the property before
    // create builds the descriptor.
    b.property("subAProp", 8318254426088394191L).type(PrimitiveTypeId.STRING).origin("8318254426088394191").done();
    
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForSubB() {
    final ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.AvoidMultipleConcepts", "SubB", 0x44b96222a1ce437cL, 0xa4027c62f0d897e5L, 8318254426088394193L);
    // SubB has the same shape as SubA, with XXSuper as parent, and differs only in its id and its
    // integer property subBProp.
    b.interface_();
    b.parent(0x44b96222a1ce437cL, 0xa4027c62f0d897e5L, 8318254426088394196L);
    b.origin("r:ce5ad4d1-1ae5-4a08-85c0-533a2874dbdf(io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure)/8318254426088394193");
    b.version(3);
    b.property("subBProp", 8318254426088394194L).type(PrimitiveTypeId.INTEGER).origin("8318254426088394194").done();
    
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForXXSuper() {
    final ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.AvoidMultipleConcepts", "XXSuper", 0x44b96222a1ce437cL, 0xa4027c62f0d897e5L, 8318254426088394196L);
    // XXSuper is an interface with no parent call, so it is the root that SubA and SubB both name.
    b.interface_();
    b.origin("r:ce5ad4d1-1ae5-4a08-85c0-533a2874dbdf(io.cyvania.mps.converter.deps.AvoidMultipleConcepts.structure)/8318254426088394196");
    b.version(3);
    b.property("superProp", 8318254426088394197L).type(PrimitiveTypeId.BOOLEAN).origin("8318254426088394197").done();
    
    return b.create();
  }
}
