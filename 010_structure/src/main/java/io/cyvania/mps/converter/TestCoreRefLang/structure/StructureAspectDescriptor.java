package io.cyvania.mps.converter.TestCoreRefLang.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Structure descriptor for the TestCoreRefLang concepts, built once in the constructor and looked
 * up by concept id through myIndexSwitch.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  final ConceptDescriptor myConceptChildBaseConcept;
  final ConceptDescriptor myConceptChildNamed;
  final ConceptDescriptor myConceptEmptyExtendsBaseConcept;
  final ConceptDescriptor myConceptEmptyNamed;
  final ConceptDescriptor myConceptEmptyNoExtends;
  final ConceptDescriptor myConceptPropBoolean;
  final ConceptDescriptor myConceptPropInteger;
  final ConceptDescriptor myConceptPropString;
  final ConceptDescriptor myConceptRefBaseConcept;
  final ConceptDescriptor myConceptRefNamed;
  private final LanguageConceptSwitch myIndexSwitch;

  /**
   * Every descriptor is built up front, so the lookups below only return stored instances. A new
   * concept needs a field here, an entry in getDescriptors and a case in getDescriptor.
   */
  public StructureAspectDescriptor() {
    myConceptChildBaseConcept = createDescriptorForChildBaseConcept();
    myConceptChildNamed = createDescriptorForChildNamed();
    myConceptEmptyExtendsBaseConcept = createDescriptorForEmptyExtendsBaseConcept();
    myConceptEmptyNamed = createDescriptorForEmptyNamed();
    myConceptEmptyNoExtends = createDescriptorForEmptyNoExtends();
    myConceptPropBoolean = createDescriptorForPropBoolean();
    myConceptPropInteger = createDescriptorForPropInteger();
    myConceptPropString = createDescriptorForPropString();
    myConceptRefBaseConcept = createDescriptorForRefBaseConcept();
    myConceptRefNamed = createDescriptorForRefNamed();
    myIndexSwitch = new LanguageConceptSwitch();
  }

  /**
   * The language id pair passed here is the same one used in the target() and parent() calls
   * below. Those concepts come from jetbrains.mps.lang.core, so it is reported as both extended
   * and aggregated.
   */
  public void reportDependencies(Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  /**
   * Holds the same ten descriptors that getDescriptor can return, so the two must change together.
   */
  public Collection<ConceptDescriptor> getDescriptors() {
    return Arrays.asList(myConceptChildBaseConcept, myConceptChildNamed, myConceptEmptyExtendsBaseConcept, myConceptEmptyNamed, myConceptEmptyNoExtends, myConceptPropBoolean, myConceptPropInteger, myConceptPropString, myConceptRefBaseConcept, myConceptRefNamed);
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Each case number has to equal the index myIndexSwitch assigns to that concept. If the two
    // orders drift apart, an id resolves to the wrong descriptor. Any index outside 0 to 9 returns
    // null, hence @Nullable.
    switch(myIndexSwitch.index(id)) {
      case 0:
        return myConceptChildBaseConcept;
      case 1:
        return myConceptChildNamed;
      case 2:
        return myConceptEmptyExtendsBaseConcept;
      case 3:
        return myConceptEmptyNamed;
      case 4:
        return myConceptEmptyNoExtends;
      case 5:
        return myConceptPropBoolean;
      case 6:
        return myConceptPropInteger;
      case 7:
        return myConceptPropString;
      case 8:
        return myConceptRefBaseConcept;
      case 9:
        return myConceptRefNamed;
      default:
        return null;
    }
  }

  /**
   * Uses the same index as getDescriptor, so the numbers it returns follow the case order above.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForChildBaseConcept() {
    // The first two longs are the language id and are shared by every concept here. The third is
    // the concept id, which also ends the origin string on the next lines.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "ChildBaseConcept", -6044607335793014739L, -8346067935268483309L, 5274016881294263049L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263049");
    builder.version(3);
    // This is a single, optional containment, so a node holds at most one child under "base".
    // ChildBaseConcept and RefBaseConcept both target the same lang.core concept id.
    builder.aggregate("base", 5274016881294263050L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5274016881294263050").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForChildNamed() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "ChildNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294263052L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263052");
    builder.version(3);
    // This is a single, optional containment. Its target concept id is the same one RefNamed
    // references and EmptyNamed uses as its parent.
    builder.aggregate("named", 5274016881294263053L).target(-3554657779850784990L, -7236703803128771572L, 1169194658468L).optional(true).ordered(true).multiple(false).origin("5274016881294263053").done();
    return builder.create();
  }

  /**
   * No parent() call is made here, so this descriptor is built exactly like EmptyNoExtends apart
   * from its name and id.
   */
  private static ConceptDescriptor createDescriptorForEmptyExtendsBaseConcept() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "EmptyExtendsBaseConcept", -6044607335793014739L, -8346067935268483309L, 2383283386666531366L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/2383283386666531366");
    builder.version(3);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForEmptyNamed() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "EmptyNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294234425L);
    builder.class_(false, false, false);
    // This is the only concept in the file that declares a parent.
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294234425");
    builder.version(3);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForEmptyNoExtends() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "EmptyNoExtends", -6044607335793014739L, -8346067935268483309L, 2383283386666505523L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/2383283386666505523");
    builder.version(3);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForPropBoolean() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "PropBoolean", -6044607335793014739L, -8346067935268483309L, 5274016881294255607L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294255607");
    builder.version(3);
    // Each property id matches the number in its origin string, for example 5274016881294255608.
    builder.property("bool", 5274016881294255608L).type(PrimitiveTypeId.BOOLEAN).origin("5274016881294255608").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForPropInteger() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "PropInteger", -6044607335793014739L, -8346067935268483309L, 5274016881294255604L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294255604");
    builder.version(3);
    builder.property("int", 5274016881294255605L).type(PrimitiveTypeId.INTEGER).origin("5274016881294255605").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForPropString() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "PropString", -6044607335793014739L, -8346067935268483309L, 5274016881294246608L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294246608");
    builder.version(3);
    builder.property("str", 5274016881294246609L).type(PrimitiveTypeId.STRING).origin("5274016881294246609").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForRefBaseConcept() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "RefBaseConcept", -6044607335793014739L, -8346067935268483309L, 5274016881294263055L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263055");
    builder.version(3);
    // This is an optional reference rather than a containment, so the target node is not owned by
    // this one.
    builder.associate("base", 5274016881294263056L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5274016881294263056").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForRefNamed() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "RefNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294263058L);
    builder.class_(false, false, false);
    builder.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263058");
    builder.version(3);
    builder.associate("named", 5274016881294263059L).target(-3554657779850784990L, -7236703803128771572L, 1169194658468L).optional(true).origin("5274016881294263059").done();
    return builder.create();
  }
}
