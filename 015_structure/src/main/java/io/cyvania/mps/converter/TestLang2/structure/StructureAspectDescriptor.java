package io.cyvania.mps.converter.TestLang2.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptorImpl;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * These fields are built in declaration order. The create methods are static and read no
   * instance state, so they don't depend on myIndexSwitch being set up later.
   */
  final ConceptDescriptor myConceptTest2ConceptKeyed = createDescriptorForTest2ConceptKeyed();
  final ConceptDescriptor myConceptTest2ConceptUnkeyed = createDescriptorForTest2ConceptUnkeyed();
  final ConceptDescriptor myConceptTestConceptBase = createDescriptorForTestConceptBase();
  final ConceptDescriptor myConceptTestConceptExtends1 = createDescriptorForTestConceptExtends1();
  final ConceptDescriptor myConceptTestConceptExtends2 = createDescriptorForTestConceptExtends2();
  final ConceptDescriptor myConceptTestConceptNoExtends = createDescriptorForTestConceptNoExtends();
  final ConceptDescriptor myConceptTestConceptPlain = createDescriptorForTestConceptPlain();
  final ConceptDescriptor myConceptTestInterfaceBase = createDescriptorForTestInterfaceBase();
  final ConceptDescriptor myConceptTestInterfaceExtends1 = createDescriptorForTestInterfaceExtends1();
  final ConceptDescriptor myConceptTestInterfaceExtends2 = createDescriptorForTestInterfaceExtends2();
  final ConceptDescriptor myConceptTestInterfaceExtends3 = createDescriptorForTestInterfaceExtends3();
  final ConceptDescriptor myConceptTestInterfacePlain = createDescriptorForTestInterfacePlain();
  final EnumerationDescriptor myEnumerationTest2EnumKeyed = new EnumerationDescriptor_Test2EnumKeyed();
  final EnumerationDescriptor myEnumerationTest2EnumUnkeyed = new EnumerationDescriptor_Test2EnumUnkeyed();
  final EnumerationDescriptor myEnumerationTestEnumeration1 = new EnumerationDescriptor_TestEnumeration1();
  final EnumerationDescriptor myEnumerationTestEnumeration2 = new EnumerationDescriptor_TestEnumeration2();
  /**
   * The id triple is this language's two-long pair plus 2585378165973204667. Both constrainedProp
   * and testInterfaceExtends3Prop refer to that third value, and the ".*" pattern accepts any
   * string.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeTestConstrainedDatatype = new ConstrainedStringDatatypeDescriptorImpl(5246965056700566764L, -8948233894167731052L, 2585378165973204667L, "TestConstrainedDatatype", "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204667", ".*");
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  /**
   * This language both extends and aggregates jetbrains.mps.lang.core. Every target below that
   * uses the pair -3554657779850784990L / -7236703803128771572L names a concept from that
   * language, so the dependency has to stay reported.
   */
  @Override
  public void reportDependencies(Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    return Arrays.asList(myConceptTest2ConceptKeyed, myConceptTest2ConceptUnkeyed, myConceptTestConceptBase, myConceptTestConceptExtends1, myConceptTestConceptExtends2, myConceptTestConceptNoExtends, myConceptTestConceptPlain, myConceptTestInterfaceBase, myConceptTestInterfaceExtends1, myConceptTestInterfaceExtends2, myConceptTestInterfaceExtends3, myConceptTestInterfacePlain);
  }

  @Override
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // The case numbers must line up with the indices myIndexSwitch hands out. Any id it doesn't
    // map to 0 through 11 falls through to the null return.
    switch (myIndexSwitch.index(id)) {
      case 0:
        return myConceptTest2ConceptKeyed;
      case 1:
        return myConceptTest2ConceptUnkeyed;
      case 2:
        return myConceptTestConceptBase;
      case 3:
        return myConceptTestConceptExtends1;
      case 4:
        return myConceptTestConceptExtends2;
      case 5:
        return myConceptTestConceptNoExtends;
      case 6:
        return myConceptTestConceptPlain;
      case 7:
        return myConceptTestInterfaceBase;
      case 8:
        return myConceptTestInterfaceExtends1;
      case 9:
        return myConceptTestInterfaceExtends2;
      case 10:
        return myConceptTestInterfaceExtends3;
      case 11:
        return myConceptTestInterfacePlain;
    }
    return null;
  }

  @Override
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(myEnumerationTest2EnumKeyed, myEnumerationTest2EnumUnkeyed, myEnumerationTestEnumeration1, myEnumerationTestEnumeration2, myCSDatatypeTestConstrainedDatatype);
  }

  /**
   * Package-level access to the same index that getDescriptor switches on.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForTest2ConceptKeyed() {
    // Every concept here shares the language id pair 5246965056700566764L / -8948233894167731052L
    // and differs only in the third long. The suffix after "/" in origin repeats that third long,
    // so change the two together.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "Test2ConceptKeyed", 5246965056700566764L, -8948233894167731052L, 5605122842158742932L);
    b.class_(false, false, false);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842158742932");
    b.version(2);
    // Each member's origin string is its own id in decimal. propUnkeyed and propKeyed use
    // different datatype ids, ending 012 and 019.
    b.property("propUnkeyed", 5605122842163857048L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863012L)).origin("5605122842163857048").done();
    b.property("propKeyed", 5605122842163857050L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863019L)).origin("5605122842163857050").done();
    // The references and optional children here all target the same concept from
    // jetbrains.mps.lang.core, so any node from that language is accepted.
    b.associate("refUnkeyed", 5605122842163857055L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857055").done();
    b.associate("refKeyed", 5605122842163857060L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857060").done();
    b.aggregate("childUnkeyed", 5605122842158742933L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742933").done();
    b.aggregate("childKeyed", 5605122842158742935L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742935").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTest2ConceptUnkeyed() {
    // Member names repeat those of Test2ConceptKeyed, but every id differs. Lookups go by id, so
    // the shared names don't collide.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "Test2ConceptUnkeyed", 5246965056700566764L, -8948233894167731052L, 5605122842158780280L);
    b.class_(false, false, false);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842158780280");
    b.version(2);
    b.property("propUnkeyed", 5605122842163857068L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863012L)).origin("5605122842163857068").done();
    b.property("propKeyed", 5605122842163857069L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863019L)).origin("5605122842163857069").done();
    b.associate("refUnkeyed", 5605122842163857074L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857074").done();
    b.associate("refKeyed", 5605122842163857075L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857075").done();
    b.aggregate("childUnkeyed", 5605122842158780281L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780281").done();
    b.aggregate("childKeyed", 5605122842158780282L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780282").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptBase() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptBase", 5246965056700566764L, -8948233894167731052L, 2585378165973206451L);
    b.class_(false, false, false);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973206451");
    b.version(2);
    b.property("stringProp", 2585378165973206959L).type(PrimitiveTypeId.STRING).origin("2585378165973206959").done();
    b.property("booleanProp", 2585378165973207403L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973207403").done();
    b.property("integerProp", 2585378165973207848L).type(PrimitiveTypeId.INTEGER).origin("2585378165973207848").done();
    b.property("enumProp", 2585378165973208320L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 2585378165973204582L)).origin("2585378165973208320").done();
    b.property("constrainedProp", 2585378165973208689L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 2585378165973204667L)).origin("2585378165973208689").done();
    b.associate("refZeroToOne", 2585378165973213358L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("2585378165973213358").done();
    // Required reference to TestInterfaceExtends1 (last id 2585378165973215387), so a concrete
    // node needs a target that implements that interface.
    b.associate("refOne", 2585378165973214014L).target(5246965056700566764L, -8948233894167731052L, 2585378165973215387L).optional(false).origin("2585378165973214014").done();
    // Optional single child typed as TestConceptNoExtends (last id 2585378165973204903).
    b.aggregate("zeroToOne", 2585378165973209950L).target(5246965056700566764L, -8948233894167731052L, 2585378165973204903L).optional(true).ordered(true).multiple(false).origin("2585378165973209950").done();
    // Required single child of this same concept (id 2585378165973206451). Every TestConceptBase
    // must therefore hold another one, so a finite tree can only close through a subconcept or by
    // leaving this slot unfilled.
    b.aggregate("one", 2585378165973210264L).target(5246965056700566764L, -8948233894167731052L, 2585378165973206451L).optional(false).ordered(true).multiple(false).origin("2585378165973210264").done();
    // Optional, ordered, multiple child typed as the interface TestInterfaceBase. Any concept
    // implementing it qualifies, including TestConceptExtends1.
    b.aggregate("zeroToMany", 2585378165973210865L).target(5246965056700566764L, -8948233894167731052L, 2585378165973214385L).optional(true).ordered(true).multiple(true).origin("2585378165973210865").done();
    // Required multiple child typed as TestConceptExtends1, which is a subconcept of this concept.
    // The containment recurses through inheritance.
    b.aggregate("oneToMany", 2585378165973211779L).target(5246965056700566764L, -8948233894167731052L, 2585378165973212122L).optional(false).ordered(true).multiple(true).origin("2585378165973211779").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptExtends1() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptExtends1", 5246965056700566764L, -8948233894167731052L, 2585378165973212122L);
    b.class_(false, false, false);
    // super_ names the concept by qualified name and by id. Both must point at TestConceptBase.
    b.super_("io.cyvania.mps.converter.TestLang2.structure.TestConceptBase", 5246965056700566764L, -8948233894167731052L, 2585378165973206451L);
    // Implements TestInterfaceBase on top of the superconcept.
    b.parent(5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973212122");
    b.version(2);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptExtends2() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptExtends2", 5246965056700566764L, -8948233894167731052L, 2585378165973223205L);
    b.class_(false, false, false);
    b.super_("io.cyvania.mps.converter.TestLang2.structure.TestConceptExtends1", 5246965056700566764L, -8948233894167731052L, 2585378165973212122L);
    // Implements TestInterfaceExtends2 while inheriting TestInterfaceBase through
    // TestConceptExtends1.
    b.parent(5246965056700566764L, -8948233894167731052L, 2585378165973215871L);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973223205");
    b.version(2);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptNoExtends() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptNoExtends", 5246965056700566764L, -8948233894167731052L, 2585378165973204903L);
    b.class_(false, false, false);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204903");
    b.version(2);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptPlain() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptPlain", 5246965056700566764L, -8948233894167731052L, 2585378165973204112L);
    b.class_(false, false, false);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204112");
    b.version(2);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceBase() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceBase", 5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    // The interface descriptors use interface_() instead of class_ and attach their supertypes
    // only through parent.
    b.interface_();
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973214385");
    b.version(2);
    b.property("testInterfaceBaseProp", 2585378165973217782L).type(PrimitiveTypeId.STRING).origin("2585378165973217782").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends1() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceExtends1", 5246965056700566764L, -8948233894167731052L, 2585378165973215387L);
    b.interface_();
    // Extends TestInterfaceBase, so it inherits testInterfaceBaseProp.
    b.parent(5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973215387");
    b.version(2);
    b.property("testInterfaceExtends1Prop", 2585378165973218538L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973218538").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends2() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceExtends2", 5246965056700566764L, -8948233894167731052L, 2585378165973215871L);
    b.interface_();
    // Extends TestInterfaceExtends1, making the interface chain Base, then Extends1, then
    // Extends2.
    b.parent(5246965056700566764L, -8948233894167731052L, 2585378165973215387L);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973215871");
    b.version(2);
    b.property("testInterfaceExtends2Prop", 2585378165973219112L).type(PrimitiveTypeId.INTEGER).origin("2585378165973219112").done();
    // Points back at TestConceptBase. TestConceptExtends2 extends Base and implements this
    // interface, so the reference closes a loop between the two hierarchies.
    b.associate("circular", 2585378165973222576L).target(5246965056700566764L, -8948233894167731052L, 2585378165973206451L).optional(true).origin("2585378165973222576").done();
    // An optional multiple child of the jetbrains.mps.lang.core concept, so it accepts any node
    // from that language.
    b.aggregate("anything", 2585378165973221820L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(true).origin("2585378165973221820").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends3() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceExtends3", 5246965056700566764L, -8948233894167731052L, 2585378165973216329L);
    b.interface_();
    b.parent(5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    // Lists TestInterfaceBase directly even though TestInterfaceExtends2 already reaches it
    // through TestInterfaceExtends1. That gives a diamond, so both paths lead to the same
    // interface.
    b.parent(5246965056700566764L, -8948233894167731052L, 2585378165973215871L);
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973216329");
    b.version(2);
    b.property("testInterfaceExtends3Prop", 2585378165973220128L).type(MetaIdFactory.dataTypeId(5246965056700566764L, -8948233894167731052L, 2585378165973204667L)).origin("2585378165973220128").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfacePlain() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfacePlain", 5246965056700566764L, -8948233894167731052L, 2585378165973204308L);
    b.interface_();
    b.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204308");
    b.version(2);
    return b.create();
  }
}
