package io.cyvania.mps.converter.TestAnnotation.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Describes the fourteen concepts of io.cyvania.mps.converter.TestAnnotation. Every descriptor is
 * built once, in field order, and the same instances are returned by both lookup methods.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  // Every descriptor is built once, eagerly, and held in a final field, so getDescriptor and
  // getDescriptors return the same instances each time.
  final ConceptDescriptor myConceptAnnotationAnnotation = createDescriptorForAnnotationAnnotation();
  final ConceptDescriptor myConceptChildrenAnnotation = createDescriptorForChildrenAnnotation();
  final ConceptDescriptor myConceptConceptAnnotation = createDescriptorForConceptAnnotation();
  final ConceptDescriptor myConceptDefaultAttributesAnnotation = createDescriptorForDefaultAttributesAnnotation();
  final ConceptDescriptor myConceptExtendsAnnotation = createDescriptorForExtendsAnnotation();
  final ConceptDescriptor myConceptINamedAnnotation = createDescriptorForINamedAnnotation();
  final ConceptDescriptor myConceptINamedAnnotationReference = createDescriptorForINamedAnnotationReference();
  final ConceptDescriptor myConceptIfaceAnnotation = createDescriptorForIfaceAnnotation();
  final ConceptDescriptor myConceptImplementsAnnotation = createDescriptorForImplementsAnnotation();
  final ConceptDescriptor myConceptMyConcept = createDescriptorForMyConcept();
  final ConceptDescriptor myConceptMyIface = createDescriptorForMyIface();
  final ConceptDescriptor myConceptNodeAnnotation = createDescriptorForNodeAnnotation();
  final ConceptDescriptor myConceptPropertiesAnnotation = createDescriptorForPropertiesAnnotation();
  final ConceptDescriptor myConceptReferencesAnnotation = createDescriptorForReferencesAnnotation();
  /**
   * The constants of this switch are the case labels in getDescriptor, and getDescriptors lists
   * the concepts in their order. Adding a concept means updating all three.
   * This initializer runs before the constructor body, like the descriptor fields above, so the
   * switch is ready before any descriptor lookup.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  /**
   * The same language id pair is reported as both extended and aggregated. Concepts here take
   * their superconcept and the "any" child type from that language, so both links are needed.
   */
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // The two longs identify jetbrains.mps.lang.core. They must equal the language pair in every
    // super_ call naming NodeAttribute, and in the "any" child target, or those links will not
    // resolve.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  /**
   * The list order mirrors the case indices in getDescriptor, from 0 for AnnotationAnnotation to
   * 13 for ReferencesAnnotation.
   */
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList returns a fixed-size list and a new one on every call. The order mirrors the
    // fields and the switch cases, not any order the caller may rely on.
    return Arrays.asList(
        myConceptAnnotationAnnotation, 
        myConceptChildrenAnnotation, 
        myConceptConceptAnnotation, 
        myConceptDefaultAttributesAnnotation, 
        myConceptExtendsAnnotation, 
        myConceptINamedAnnotation, 
        myConceptINamedAnnotationReference, 
        myConceptIfaceAnnotation, 
        myConceptImplementsAnnotation, 
        myConceptMyConcept, 
        myConceptMyIface, 
        myConceptNodeAnnotation, 
        myConceptPropertiesAnnotation, 
        myConceptReferencesAnnotation
    );
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // An id from another language, or an unknown one, falls to the default case and yields null
    // rather than throwing.
    // The case labels are the constants of the index myIndexSwitch uses. Adding or removing a
    // concept means updating this switch, that index and the list in getDescriptors together.
    switch(myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.AnnotationAnnotation: return myConceptAnnotationAnnotation;
      case LanguageConceptSwitch.ChildrenAnnotation: return myConceptChildrenAnnotation;
      case LanguageConceptSwitch.ConceptAnnotation: return myConceptConceptAnnotation;
      case LanguageConceptSwitch.DefaultAttributesAnnotation: return myConceptDefaultAttributesAnnotation;
      case LanguageConceptSwitch.ExtendsAnnotation: return myConceptExtendsAnnotation;
      case LanguageConceptSwitch.INamedAnnotation: return myConceptINamedAnnotation;
      case LanguageConceptSwitch.INamedAnnotationReference: return myConceptINamedAnnotationReference;
      case LanguageConceptSwitch.IfaceAnnotation: return myConceptIfaceAnnotation;
      case LanguageConceptSwitch.ImplementsAnnotation: return myConceptImplementsAnnotation;
      case LanguageConceptSwitch.MyConcept: return myConceptMyConcept;
      case LanguageConceptSwitch.MyIface: return myConceptMyIface;
      case LanguageConceptSwitch.NodeAnnotation: return myConceptNodeAnnotation;
      case LanguageConceptSwitch.PropertiesAnnotation: return myConceptPropertiesAnnotation;
      case LanguageConceptSwitch.ReferencesAnnotation: return myConceptReferencesAnnotation;
      // Any index outside 0 to 13 falls through to here, so callers must expect null for a concept
      // id this language does not define.
      default: return null;
    }
  }

  /**
   * This gives the same index that getDescriptor switches on, so callers can share the numbering.
   */
  int internalIndex(SAbstractConcept concept) {
    // This uses the same switch as getDescriptor, so an index returned here matches the case
    // number for that concept.
    return myIndexSwitch.index(concept);
  }

  private static ConceptDescriptor createDescriptorForAnnotationAnnotation() {
    // The two longs after the names are this language's id, shared by every concept here. The last
    // long is the concept id, which also ends the origin string and is what other concepts use to
    // target this one.
    // The first two longs are this language's id pair and the third is the concept id. Other
    // concepts refer to this concept by that third value in target, super_ and parent calls.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "AnnotationAnnotation", -5776191280178837039L, -6088081870426184773L, 3467480673472740814L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    // The suffix after "/" is the concept id passed to the builder, here 3467480673472740814. Each
    // concept keeps these two values equal.
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673472740814");
    builder.version(3);
    builder.alias("AnnotationAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForChildrenAnnotation() {
    // ChildrenAnnotation's containment links point at this language's MyConcept, MyIface and
    // DefaultAttributesAnnotation, and at one concept of jetbrains.mps.lang.core.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "ChildrenAnnotation", -5776191280178837039L, -6088081870426184773L, 7879919636607636373L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/7879919636607636373");
    builder.version(3);
    // The target uses the lang.core language pair, so "any" holds a node of a concept from that
    // language rather than from this one. It holds at most one child and may be empty.
    builder.aggregate("any", 7879919636607636401L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("7879919636607636401").done();
    // "concept" is required and single, so a valid node has exactly one MyConcept child.
    // The target id 3467480673472740803 is MyConcept's id, so this child points at MyConcept. It
    // is mandatory and single.
    builder.aggregate("concept", 7879919636607636403L).target(-5776191280178837039L, -6088081870426184773L, 3467480673472740803L).optional(false).ordered(true).multiple(false).origin("7879919636607636403").done();
    // "iface" is optional and multiple, so it takes zero or more MyIface children.
    // The target 3467480673472740802 is MyIface, an interface concept. The list may hold zero or
    // more children.
    builder.aggregate("iface", 7879919636607636406L).target(-5776191280178837039L, -6088081870426184773L, 3467480673472740802L).optional(true).ordered(true).multiple(true).origin("7879919636607636406").done();
    // "annotation" is required but multiple, so it needs at least one DefaultAttributesAnnotation
    // child.
    // The target 3467480673471898921 is DefaultAttributesAnnotation. The list is required and
    // multiple, so it holds at least one child.
    builder.aggregate("annotation", 7879919636607636410L).target(-5776191280178837039L, -6088081870426184773L, 3467480673471898921L).optional(false).ordered(true).multiple(true).origin("7879919636607636410").done();
    builder.alias("ChildrenAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForConceptAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "ConceptAnnotation", -5776191280178837039L, -6088081870426184773L, 3467480673472740804L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673472740804");
    builder.version(3);
    builder.alias("ConceptAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForDefaultAttributesAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "DefaultAttributesAnnotation", -5776191280178837039L, -6088081870426184773L, 3467480673471898921L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673471898921");
    builder.version(3);
    builder.alias("DefaultAttributesAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForExtendsAnnotation() {
    // Unlike its siblings, ExtendsAnnotation's superconcept is AnnotationAnnotation from this
    // language, not the jetbrains.mps.lang.core concept.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "ExtendsAnnotation", -5776191280178837039L, -6088081870426184773L, 7879919636607474947L);
    builder.class_(false, false, false);
    // This extends AnnotationAnnotation (id 3467480673472740814) instead of NodeAttribute
    // directly. It still reaches NodeAttribute through that parent.
    builder.super_(-5776191280178837039L, -6088081870426184773L, 3467480673472740814L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/7879919636607474947");
    builder.version(3);
    builder.alias("ExtendsAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForINamedAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "INamedAnnotation", -5776191280178837039L, -6088081870426184773L, 3467480673472740797L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673472740797");
    builder.version(3);
    builder.alias("INamedAnnotation");
    return builder.create();
  }

  /**
   * No super_ call is made here, so no explicit superconcept is declared. There is also no alias.
   */
  private static ConceptDescriptor createDescriptorForINamedAnnotationReference() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "INamedAnnotationReference", -5776191280178837039L, -6088081870426184773L, 7879919636607636452L);
    builder.class_(false, false, false);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/7879919636607636452");
    builder.version(3);
    // The required reference targets INamedAnnotation, whose concept id ends in 740797.
    // This concept has no super_ and no alias. Its one reference must be set and targets
    // INamedAnnotation (id 3467480673472740797).
    builder.associate("iNamedAnnotation", 7879919636607636453L).target(-5776191280178837039L, -6088081870426184773L, 3467480673472740797L).optional(false).origin("7879919636607636453").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForIfaceAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "IfaceAnnotation", -5776191280178837039L, -6088081870426184773L, 3467480673472740809L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673472740809");
    builder.version(3);
    builder.alias("IfaceAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForImplementsAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "ImplementsAnnotation", -5776191280178837039L, -6088081870426184773L, 7879919636607474917L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    // Besides its superconcept, this concept also takes MyIface from this language as a parent
    // interface.
    // This adds MyIface (id 3467480673472740802) as an implemented interface on top of the
    // NodeAttribute superclass.
    builder.parent(-5776191280178837039L, -6088081870426184773L, 3467480673472740802L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/7879919636607474917");
    builder.version(3);
    builder.alias("ImplementsAnnotation");
    return builder.create();
  }

  /**
   * Like INamedAnnotationReference, MyConcept declares no explicit superconcept.
   */
  private static ConceptDescriptor createDescriptorForMyConcept() {
    // This concept has no super_ call, unlike the annotation concepts. It declares no links or
    // properties.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "MyConcept", -5776191280178837039L, -6088081870426184773L, 3467480673472740803L);
    builder.class_(false, false, false);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673472740803");
    builder.version(3);
    builder.alias("MyConcept");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForMyIface() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "MyIface", -5776191280178837039L, -6088081870426184773L, 3467480673472740802L);
    // MyIface is declared as an interface concept, not a class, and has no alias.
    // ChildrenAnnotation's "iface" link and ImplementsAnnotation's parent both point to it.
    // This is declared as an interface concept. It has no alias and no super_.
    builder.interface_();
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/3467480673472740802");
    builder.version(3);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForNodeAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "NodeAnnotation", -5776191280178837039L, -6088081870426184773L, 1313442573177844622L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/1313442573177844622");
    builder.version(3);
    builder.alias("NodeAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForPropertiesAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "PropertiesAnnotation", -5776191280178837039L, -6088081870426184773L, 7879919636607558989L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/7879919636607558989");
    builder.version(3);
    // Each property carries its own id, and its origin repeats that id as a string. The ids must
    // stay unique within the concept.
    builder.property("str", 7879919636607559017L).type(PrimitiveTypeId.STRING).origin("7879919636607559017").done();
    builder.property("int", 7879919636607559019L).type(PrimitiveTypeId.INTEGER).origin("7879919636607559019").done();
    builder.property("bool", 7879919636607559022L).type(PrimitiveTypeId.BOOLEAN).origin("7879919636607559022").done();
    // The "json" property uses a datatype identified by a different language id pair, not one of
    // the primitive types above.
    // Unlike the three properties above, this type is not a PrimitiveTypeId. It is a datatype id
    // from another language, given as that language's id pair plus the datatype id.
    builder.property("json", 7879919636607559026L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7879919636607559026").done();
    builder.alias("PropertiesAnnotation");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForReferencesAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAnnotation", "ReferencesAnnotation", -5776191280178837039L, -6088081870426184773L, 7879919636607636415L);
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:5bfd372c-811e-46e2-8e44-71f86a6ae517(io.cyvania.mps.converter.TestAnnotation.structure)/7879919636607636415");
    builder.version(3);
    // "optional" may be left unset and targets ConceptAnnotation. "required" must be set and
    // targets IfaceAnnotation.
    // The target 3467480673472740804 is ConceptAnnotation. This reference may be left unset.
    builder.associate("optional", 7879919636607636443L).target(-5776191280178837039L, -6088081870426184773L, 3467480673472740804L).optional(true).origin("7879919636607636443").done();
    // The target 3467480673472740809 is IfaceAnnotation. This reference must be set.
    builder.associate("required", 7879919636607636445L).target(-5776191280178837039L, -6088081870426184773L, 3467480673472740809L).optional(false).origin("7879919636607636445").done();
    // Both multi links are containments of INamedAnnotationReference nodes, not direct references.
    // "multiOptional" allows zero entries, while "multiRequired" needs at least one.
    // A reference link holds a single target, so many-valued references are stored as child lists
    // of INamedAnnotationReference (id 7879919636607636452), each carrying one reference. This
    // list may be empty.
    builder.aggregate("multiOptional", 7879919636607636448L).target(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L).optional(true).ordered(true).multiple(true).origin("7879919636607636448").done();
    // This uses the same wrapper concept as multiOptional, but the list is required, so it needs
    // at least one entry.
    builder.aggregate("multiRequired", 7879919636607672442L).target(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L).optional(false).ordered(true).multiple(true).origin("7879919636607672442").done();
    builder.alias("ReferencesAnnotation");
    return builder.create();
  }
}
