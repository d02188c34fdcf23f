/*
 * Describes the structure of the language's seven concepts to the MPS runtime. Each concept
 * descriptor is built once per instance by a static factory using ConceptDescriptorBuilder2 and is
 * held in a final field. getDescriptors lists all seven, and getDescriptor picks one by concept id
 * through a LanguageConceptSwitch. reportDependencies declares jetbrains.mps.lang.core as an
 * extended language, and internalIndex lets ConceptPresentationAspectImpl share the same switch.
 */
package io.cyvania.mps.converter.TestAbstract.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * All seven descriptors are built by static factories that never touch myIndexSwitch, so it does
   * not matter that myIndexSwitch is initialised after them.
   */
  final ConceptDescriptor myConceptAbstractAnnotation = createDescriptorForAbstractAnnotation();
  final ConceptDescriptor myConceptAbstractConcept = createDescriptorForAbstractConcept();
  final ConceptDescriptor myConceptAbstractInterface = createDescriptorForAbstractInterface();
  final ConceptDescriptor myConceptAbstractPartition = createDescriptorForAbstractPartition();
  final ConceptDescriptor myConceptConcreteAnnotation = createDescriptorForConcreteAnnotation();
  final ConceptDescriptor myConceptConcreteConcept = createDescriptorForConcreteConcept();
  final ConceptDescriptor myConceptConcretePartition = createDescriptorForConcretePartition();
  
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  
  @Override
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // The first two id values here equal those that the two annotation concepts pass to super_.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
  
  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list over a new array, so callers cannot add to it or
    // remove from it; the order matches switch positions 0 to 6.
    return Arrays.asList(myConceptAbstractAnnotation, myConceptAbstractConcept, myConceptAbstractInterface, myConceptAbstractPartition, myConceptConcreteAnnotation, myConceptConcreteConcept, myConceptConcretePartition);
  }
  
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Example: id 3546057254280163911 is registered at position 1 in LanguageConceptSwitch, so it
    // returns myConceptAbstractConcept.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.AbstractAnnotation:
        return myConceptAbstractAnnotation;
      case LanguageConceptSwitch.AbstractConcept:
        return myConceptAbstractConcept;
      case LanguageConceptSwitch.AbstractInterface:
        return myConceptAbstractInterface;
      case LanguageConceptSwitch.AbstractPartition:
        return myConceptAbstractPartition;
      case LanguageConceptSwitch.ConcreteAnnotation:
        return myConceptConcreteAnnotation;
      case LanguageConceptSwitch.ConcreteConcept:
        return myConceptConcreteConcept;
      case LanguageConceptSwitch.ConcretePartition:
        return myConceptConcretePartition;
    }
    // Ids the switch does not know end here, so callers get null.
    return null;
  }
  
  /*package*/ int internalIndex(SAbstractConcept c) {
    // Package-private so ConceptPresentationAspectImpl can reuse this instance's switch rather
    // than build its own.
    return myIndexSwitch.index(c);
  }
  
  
  private static ConceptDescriptor createDescriptorForAbstractAnnotation() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "AbstractAnnotation", 4525400173795035760L, -6227925538484374969L, 3546057254280163914L);
    // Across this file the second class_ flag is true only on concepts whose names start with
    // Abstract, and the third flag only on the two Partition concepts.
    b.class_(false, true, false);
    // Both annotation concepts name this same super-concept; the other class concepts set none.
    b.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    // The origin string ends with the same number as this concept's id, and every descriptor in
    // this file passes version 3.
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163914");
    b.version(3);
    b.alias("AbstractAnnotation");
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForAbstractConcept() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "AbstractConcept", 4525400173795035760L, -6227925538484374969L, 3546057254280163911L);
    b.class_(false, true, false);
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163911");
    b.version(3);
    b.alias("AbstractConcept");
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForAbstractInterface() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "AbstractInterface", 4525400173795035760L, -6227925538484374969L, 3546057254280163919L);
    // The only interface concept: it calls interface_() in place of class_ and names no
    // super-concept.
    b.interface_();
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163919");
    b.version(3);
    b.alias("AbstractInterface");
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForAbstractPartition() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "AbstractPartition", 4525400173795035760L, -6227925538484374969L, 3546057254280163386L);
    // The same first two flags as AbstractConcept, plus the third flag, which only the two
    // Partition concepts set.
    b.class_(false, true, true);
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163386");
    b.version(3);
    b.alias("AbstractPartition");
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForConcreteAnnotation() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "ConcreteAnnotation", 4525400173795035760L, -6227925538484374969L, 3546057254280163917L);
    // Same super-concept as AbstractAnnotation, but with the second flag false.
    b.class_(false, false, false);
    b.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163917");
    b.version(3);
    b.alias("ConcreteAnnotation");
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForConcreteConcept() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "ConcreteConcept", 4525400173795035760L, -6227925538484374969L, 3546057254280163913L);
    b.class_(false, false, false);
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163913");
    b.version(3);
    b.alias("ConcreteConcept");
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForConcretePartition() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAbstract", "ConcretePartition", 4525400173795035760L, -6227925538484374969L, 3546057254280163909L);
    // Same flags as ConcreteConcept except the third, which it shares with AbstractPartition.
    b.class_(false, false, true);
    b.origin("r:a08e442f-c741-4fbc-a54c-eca0c8e3790c(io.cyvania.mps.converter.TestAbstract.structure)/3546057254280163909");
    b.version(3);
    b.alias("ConcretePartition");
    return b.create();
  }
}
