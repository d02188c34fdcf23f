package io.cyvania.mps.converter.TestLang3.structure;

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
   * Each factory is static and reads no instance field, so the order of these initializers does
   * not matter. Descriptors are built once per instance, and every call returns these same
   * objects.
   */
  final ConceptDescriptor myConceptTest3ConceptBase = createDescriptorForTest3ConceptBase();
  final ConceptDescriptor myConceptTest3ConceptExtends1 = createDescriptorForTest3ConceptExtends1();
  final ConceptDescriptor myConceptTest3ConceptExtends2 = createDescriptorForTest3ConceptExtends2();
  final ConceptDescriptor myConceptTest3ConceptKeyed = createDescriptorForTest3ConceptKeyed();
  final ConceptDescriptor myConceptTest3ConceptUnkeyed = createDescriptorForTest3ConceptUnkeyed();
  final ConceptDescriptor myConceptTest3InterfaceBase = createDescriptorForTest3InterfaceBase();
  final ConceptDescriptor myConceptTest3Properties = createDescriptorForTest3Properties();
  final ConceptDescriptor myConceptTestConceptNoExtends = createDescriptorForTestConceptNoExtends();
  final ConceptDescriptor myConceptTestConceptPlain = createDescriptorForTestConceptPlain();
  final ConceptDescriptor myConceptTestInterfaceExtends1 = createDescriptorForTestInterfaceExtends1();
  final ConceptDescriptor myConceptTestInterfaceExtends2 = createDescriptorForTestInterfaceExtends2();
  final ConceptDescriptor myConceptTestInterfaceExtends3 = createDescriptorForTestInterfaceExtends3();
  final ConceptDescriptor myConceptTestInterfacePlain = createDescriptorForTestInterfacePlain();
  final EnumerationDescriptor myEnumerationTest3EnumKeyed = ( new EnumerationDescriptor_Test3EnumKeyed() );
  final EnumerationDescriptor myEnumerationTest3EnumUnkeyed = ( new EnumerationDescriptor_Test3EnumUnkeyed() );
  final EnumerationDescriptor myEnumerationTest3Enumeration1 = ( new EnumerationDescriptor_Test3Enumeration1() );
  final EnumerationDescriptor myEnumerationTest3Enumeration2 = ( new EnumerationDescriptor_Test3Enumeration2() );
  /**
   * The first two longs are the language id that every concept below shares. The third is this
   * datatype's own id, and it repeats at the end of the origin string. The pattern ".*" matches
   * any string, including the empty one, so values of this type are not restricted by content.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeTest3ConstrainedDatatype = ( new ConstrainedStringDatatypeDescriptorImpl(690335673155669713L, -4702743004172194567L, 2585378165973204667L, "Test3ConstrainedDatatype", "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204667", ".*") );
  /**
   * This is declared after the descriptors but only used by lookups after construction, so its
   * position has no effect.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  
  @Override
  public void reportDependencies(Dependencies deps) {
    // The core language id pair appears again as the target of several links and as a parent of
    // TestInterfaceExtends3. This is why it is reported as a dependency.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
  
  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // The order matches the case numbers in getDescriptor. Arrays.asList gives a fixed-size list,
    // so callers cannot add or remove entries.
    return Arrays.asList(myConceptTest3ConceptBase, myConceptTest3ConceptExtends1, myConceptTest3ConceptExtends2, myConceptTest3ConceptKeyed, myConceptTest3ConceptUnkeyed, myConceptTest3InterfaceBase, myConceptTest3Properties, myConceptTestConceptNoExtends, myConceptTestConceptPlain, myConceptTestInterfaceExtends1, myConceptTestInterfaceExtends2, myConceptTestInterfaceExtends3, myConceptTestInterfacePlain);
  }
  
  @Nullable
  @Override
  public ConceptDescriptor getDescriptor(SConceptId cid) {
    // The case numbers must match the indices myIndexSwitch assigns, in the same order as
    // getDescriptors(): 0 is Test3ConceptBase and 12 is TestInterfacePlain. Any other result, such
    // as a concept id from another language, falls to the null default.
    switch (myIndexSwitch.index(cid)) {
      case 0:
        return myConceptTest3ConceptBase;
      
      case 1:
        return myConceptTest3ConceptExtends1;
      
      case 2:
        return myConceptTest3ConceptExtends2;
      
      case 3:
        return myConceptTest3ConceptKeyed;
      
      case 4:
        return myConceptTest3ConceptUnkeyed;
      
      case 5:
        return myConceptTest3InterfaceBase;
      
      case 6:
        return myConceptTest3Properties;
      
      case 7:
        return myConceptTestConceptNoExtends;
      
      case 8:
        return myConceptTestConceptPlain;
      
      case 9:
        return myConceptTestInterfaceExtends1;
      
      case 10:
        return myConceptTestInterfaceExtends2;
      
      case 11:
        return myConceptTestInterfaceExtends3;
      
      case 12:
        return myConceptTestInterfacePlain;
      
      default:
        return null;
    }
  }
  
  @Override
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    // Four enumerations plus the one constrained string type, in a fixed-size list.
    return Arrays.asList(myEnumerationTest3EnumKeyed, myEnumerationTest3EnumUnkeyed, myEnumerationTest3Enumeration1, myEnumerationTest3Enumeration2, myCSDatatypeTest3ConstrainedDatatype);
  }
  
  /**
   * This uses the same switch as getDescriptor, so an index returned here picks the same
   * descriptor as the matching case there.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }
  
  private static ConceptDescriptor createDescriptorForTest3ConceptBase() {
    // The third long is the concept id, and the origin string ends with the same number
    // (2585378165973206451). Each property and link origin is its own id written as a string, so
    // the two must change together.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptBase", 690335673155669713L, -4702743004172194567L, 2585378165973206451L);
    b.class_(false, false, false);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973206451");
    b.version(2);
    b.property("stringProp", 2585378165973206959L).type(PrimitiveTypeId.STRING).origin("2585378165973206959").done();
    b.property("booleanProp", 2585378165973207403L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973207403").done();
    b.property("integerProp", 2585378165973207848L).type(PrimitiveTypeId.INTEGER).origin("2585378165973207848").done();
    // This data type's id pair belongs to a different language than the one reported in
    // reportDependencies.
    b.property("jsonProp", 5056955513946678305L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("5056955513946678305").done();
    b.property("enumProp", 2585378165973208320L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204582L)).origin("2585378165973208320").done();
    b.property("constrainedProp", 2585378165973208689L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204667L)).origin("2585378165973208689").done();
    b.property("primitiveProp", 2585378165973209137L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204707L)).origin("2585378165973209137").done();
    b.associate("refZeroToOne", 2585378165973213358L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("2585378165973213358").done();
    // This targets TestInterfaceExtends1 by id and is the only required reference in the language.
    b.associate("refOne", 2585378165973214014L).target(690335673155669713L, -4702743004172194567L, 2585378165973215387L).optional(false).origin("2585378165973214014").done();
    // The link targets here are, in order: TestConceptNoExtends, this same concept,
    // Test3InterfaceBase and Test3ConceptExtends1. "one" is required and single, so every
    // Test3ConceptBase node must hold a child of its own concept.
    b.aggregate("zeroToOne", 2585378165973209950L).target(690335673155669713L, -4702743004172194567L, 2585378165973204903L).optional(true).ordered(true).multiple(false).origin("2585378165973209950").done();
    b.aggregate("one", 2585378165973210264L).target(690335673155669713L, -4702743004172194567L, 2585378165973206451L).optional(false).ordered(true).multiple(false).origin("2585378165973210264").done();
    b.aggregate("zeroToMany", 2585378165973210865L).target(690335673155669713L, -4702743004172194567L, 2585378165973214385L).optional(true).ordered(true).multiple(true).origin("2585378165973210865").done();
    b.aggregate("oneToMany", 2585378165973211779L).target(690335673155669713L, -4702743004172194567L, 2585378165973212122L).optional(false).ordered(true).multiple(true).origin("2585378165973211779").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTest3ConceptExtends1() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptExtends1", 690335673155669713L, -4702743004172194567L, 2585378165973212122L);
    b.class_(false, false, false);
    // Test3ConceptExtends1 extends Test3ConceptBase and implements Test3InterfaceBase, so it
    // inherits all the Base properties and links. It is also the required target of Base's
    // "oneToMany".
    b.super_("io.cyvania.mps.converter.TestLang3.structure.Test3ConceptBase", 690335673155669713L, -4702743004172194567L, 2585378165973206451L);
    b.parent(690335673155669713L, -4702743004172194567L, 2585378165973214385L);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973212122");
    b.version(2);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTest3ConceptExtends2() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptExtends2", 690335673155669713L, -4702743004172194567L, 2585378165973223205L);
    b.class_(false, false, false);
    // This builds a two-level class chain, Extends2 to Extends1 to Base, and adds
    // TestInterfaceExtends2 as an interface.
    b.super_("io.cyvania.mps.converter.TestLang3.structure.Test3ConceptExtends1", 690335673155669713L, -4702743004172194567L, 2585378165973212122L);
    b.parent(690335673155669713L, -4702743004172194567L, 2585378165973215871L);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973223205");
    b.version(2);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTest3ConceptKeyed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptKeyed", 690335673155669713L, -4702743004172194567L, 5605122842158742932L);
    b.class_(false, false, false);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842158742932");
    b.version(2);
    // Test3ConceptKeyed and Test3ConceptUnkeyed declare identical member names and types, but
    // every member id differs. Lookups go by id, so the two never collide.
    b.property("propUnkeyed", 5605122842163857048L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863012L)).origin("5605122842163857048").done();
    b.property("propKeyed", 5605122842163857050L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863019L)).origin("5605122842163857050").done();
    b.associate("refUnkeyed", 5605122842163857055L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857055").done();
    b.associate("refKeyed", 5605122842163857060L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857060").done();
    b.aggregate("childUnkeyed", 5605122842158742933L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742933").done();
    b.aggregate("childKeyed", 5605122842158742935L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742935").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTest3ConceptUnkeyed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptUnkeyed", 690335673155669713L, -4702743004172194567L, 5605122842158780280L);
    b.class_(false, false, false);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842158780280");
    b.version(2);
    b.property("propUnkeyed", 5605122842163857068L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863012L)).origin("5605122842163857068").done();
    b.property("propKeyed", 5605122842163857069L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863019L)).origin("5605122842163857069").done();
    b.associate("refUnkeyed", 5605122842163857074L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857074").done();
    b.associate("refKeyed", 5605122842163857075L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857075").done();
    b.aggregate("childUnkeyed", 5605122842158780281L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780281").done();
    b.aggregate("childKeyed", 5605122842158780282L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780282").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTest3InterfaceBase() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3InterfaceBase", 690335673155669713L, -4702743004172194567L, 2585378165973214385L);
    b.interface_();
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973214385");
    b.version(2);
    b.property("testInterfaceBaseProp", 2585378165973217782L).type(PrimitiveTypeId.STRING).origin("2585378165973217782").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTest3Properties() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3Properties", 690335673155669713L, -4702743004172194567L, 7272917167317845756L);
    b.class_(false, false, false);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/7272917167317845756");
    b.version(2);
    // The property ids are not in declaration order; for example, integerUndefined has the highest
    // id of the integer group. Declaration order and id are independent, so reordering these lines
    // must keep each id with its name.
    b.property("stringUndefined", 7272917167317845757L).type(PrimitiveTypeId.STRING).origin("7272917167317845757").done();
    b.property("stringOptional", 7272917167317845759L).type(PrimitiveTypeId.STRING).origin("7272917167317845759").done();
    b.property("stringRequired", 7272917167317845764L).type(PrimitiveTypeId.STRING).origin("7272917167317845764").done();
    // The builder records only name, id and type here. The Undefined, Optional and Required
    // variants of each type therefore differ in this descriptor only by id.
    b.property("integerUndefined", 7272917167317845810L).type(PrimitiveTypeId.INTEGER).origin("7272917167317845810").done();
    b.property("integerOptional", 7272917167317845808L).type(PrimitiveTypeId.INTEGER).origin("7272917167317845808").done();
    b.property("integerRequired", 7272917167317845806L).type(PrimitiveTypeId.INTEGER).origin("7272917167317845806").done();
    b.property("booleanUndefined", 7272917167317845790L).type(PrimitiveTypeId.BOOLEAN).origin("7272917167317845790").done();
    b.property("booleanOptional", 7272917167317845788L).type(PrimitiveTypeId.BOOLEAN).origin("7272917167317845788").done();
    b.property("booleanRequired", 7272917167317845786L).type(PrimitiveTypeId.BOOLEAN).origin("7272917167317845786").done();
    b.property("jsonUndefined", 7272917167317845775L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7272917167317845775").done();
    b.property("jsonOptional", 7272917167317845773L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7272917167317845773").done();
    b.property("jsonRequired", 7272917167317845771L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7272917167317845771").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTestConceptNoExtends() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestConceptNoExtends", 690335673155669713L, -4702743004172194567L, 2585378165973204903L);
    b.class_(false, false, false);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204903");
    b.version(2);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTestConceptPlain() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestConceptPlain", 690335673155669713L, -4702743004172194567L, 2585378165973204112L);
    b.class_(false, false, false);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204112");
    b.version(2);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTestInterfaceExtends1() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfaceExtends1", 690335673155669713L, -4702743004172194567L, 2585378165973215387L);
    b.interface_();
    // TestInterfaceExtends1 extends Test3InterfaceBase, and TestInterfaceExtends2 extends
    // TestInterfaceExtends1. TestInterfaceExtends3 lists both Test3InterfaceBase and
    // TestInterfaceExtends2, so it reaches Test3InterfaceBase by two paths.
    b.parent(690335673155669713L, -4702743004172194567L, 2585378165973214385L);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973215387");
    b.version(2);
    b.property("testInterfaceExtends1Prop", 2585378165973218538L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973218538").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTestInterfaceExtends2() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfaceExtends2", 690335673155669713L, -4702743004172194567L, 2585378165973215871L);
    b.interface_();
    b.parent(690335673155669713L, -4702743004172194567L, 2585378165973215387L);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973215871");
    b.version(2);
    b.property("testInterfaceExtends2Prop", 2585378165973219112L).type(PrimitiveTypeId.INTEGER).origin("2585378165973219112").done();
    // "circular" points back to Test3ConceptBase, whose "refOne" targets TestInterfaceExtends1,
    // the parent of this interface.
    b.associate("circular", 2585378165973222576L).target(690335673155669713L, -4702743004172194567L, 2585378165973206451L).optional(true).origin("2585378165973222576").done();
    b.aggregate("anything", 2585378165973221820L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(true).origin("2585378165973221820").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTestInterfaceExtends3() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfaceExtends3", 690335673155669713L, -4702743004172194567L, 2585378165973216329L);
    b.interface_();
    // There are three parents: two interfaces of this language and one concept from the core
    // language. Test3InterfaceBase is also inherited through TestInterfaceExtends2.
    b.parent(690335673155669713L, -4702743004172194567L, 2585378165973214385L);
    b.parent(690335673155669713L, -4702743004172194567L, 2585378165973215871L);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973216329");
    b.version(2);
    // This is the constrained string type declared in myCSDatatypeTest3ConstrainedDatatype, so its
    // ".*" pattern applies.
    b.property("testInterfaceExtends3Prop", 2585378165973220128L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204667L)).origin("2585378165973220128").done();
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForTestInterfacePlain() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfacePlain", 690335673155669713L, -4702743004172194567L, 2585378165973204308L);
    b.interface_();
    b.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204308");
    b.version(2);
    return b.create();
  }
}
