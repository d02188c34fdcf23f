package io.cyvania.mps.converter.TestLang2.structure;

import static jetbrains.mps.smodel.adapter.ids.MetaIdFactory.dataTypeId;

import java.util.Arrays;
import java.util.Collection;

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

/**
 * Registers the concepts and data types of TestLang2. Every concept and data type declared here
 * shares the language id pair 5246965056700566764 and -8948233894167731052. Only the third number
 * tells the entries apart.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Each field is built once, when this descriptor is constructed. The factory methods are static
   * and read no instance state, so the order of these fields does not change any result.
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
   * The third id, 2585378165973204667, is the id that constrainedProp and
   * testInterfaceExtends3Prop pass to dataTypeId, so both properties are typed by this descriptor.
   * The pattern ".*" accepts every string, including the empty one.
   * The id triple is this language's two-long pair plus 2585378165973204667. Both constrainedProp
   * and testInterfaceExtends3Prop refer to that third value, and the ".*" pattern accepts any
   * string.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeTestConstrainedDatatype = new ConstrainedStringDatatypeDescriptorImpl(5246965056700566764L, -8948233894167731052L, 2585378165973204667L, "TestConstrainedDatatype", "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204667", ".*");

  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public StructureAspectDescriptor() {
  }

  /**
   * This language both extends and aggregates jetbrains.mps.lang.core. Every target below that
   * uses the pair -3554657779850784990L / -7236703803128771572L names a concept from that
   * language, so the dependency has to stay reported.
   */
  public void reportDependencies(Dependencies deps) {
    // The id pair reported here is the same pair used by every reference and child below that
    // targets concept 1133920641626. Those targets therefore live in jetbrains.mps.lang.core, and
    // the same language is declared both extended and aggregated.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // The list is fixed-size, so callers cannot add or remove entries. Each call returns a new
    // list over the same twelve descriptor instances.
    return Arrays.asList(myConceptTest2ConceptKeyed, myConceptTest2ConceptUnkeyed, myConceptTestConceptBase, myConceptTestConceptExtends1, myConceptTestConceptExtends2, myConceptTestConceptNoExtends, myConceptTestConceptPlain, myConceptTestInterfaceBase, myConceptTestInterfaceExtends1, myConceptTestInterfaceExtends2, myConceptTestInterfaceExtends3, myConceptTestInterfacePlain);
  }

  @Override
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Each case label is the LanguageConceptSwitch constant of the concept it returns. The
    // twelve cases follow the same order as the fields and the list in getDescriptors. Any index
    // outside 0 to 11 falls to default and yields null, so callers must handle an unknown concept
    // id.
    // The case labels must line up with the indices myIndexSwitch hands out. Any id it doesn't
    // map to 0 through 11 falls through to the null return.
    switch(myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.Test2ConceptKeyed:
        return myConceptTest2ConceptKeyed;
      case LanguageConceptSwitch.Test2ConceptUnkeyed:
        return myConceptTest2ConceptUnkeyed;
      case LanguageConceptSwitch.TestConceptBase:
        return myConceptTestConceptBase;
      case LanguageConceptSwitch.TestConceptExtends1:
        return myConceptTestConceptExtends1;
      case LanguageConceptSwitch.TestConceptExtends2:
        return myConceptTestConceptExtends2;
      case LanguageConceptSwitch.TestConceptNoExtends:
        return myConceptTestConceptNoExtends;
      case LanguageConceptSwitch.TestConceptPlain:
        return myConceptTestConceptPlain;
      case LanguageConceptSwitch.TestInterfaceBase:
        return myConceptTestInterfaceBase;
      case LanguageConceptSwitch.TestInterfaceExtends1:
        return myConceptTestInterfaceExtends1;
      case LanguageConceptSwitch.TestInterfaceExtends2:
        return myConceptTestInterfaceExtends2;
      case LanguageConceptSwitch.TestInterfaceExtends3:
        return myConceptTestInterfaceExtends3;
      case LanguageConceptSwitch.TestInterfacePlain:
        return myConceptTestInterfacePlain;
      default:
        return null;
    }
  }

  @Override
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    // Lists four enumerations followed by the single constrained string type. The list is
    // fixed-size, like the one returned by getDescriptors.
    return Arrays.asList(myEnumerationTest2EnumKeyed, myEnumerationTest2EnumUnkeyed, myEnumerationTestEnumeration1, myEnumerationTestEnumeration2, myCSDatatypeTestConstrainedDatatype);
  }

  /**
   * Uses the same switch instance that getDescriptor consults.
   * Package-level access to the same index that getDescriptor switches on.
   */
  int internalIndex(SAbstractConcept concept) {
    return myIndexSwitch.index(concept);
  }

  private static ConceptDescriptor createDescriptorForTest2ConceptKeyed() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "Test2ConceptKeyed", 5246965056700566764L, -8948233894167731052L, 5605122842158742932L);
    // Every concept here shares the language id pair 5246965056700566764L / -8948233894167731052L
    // and differs only in the third long. The suffix after "/" in origin repeats that third long,
    // so change the two together.
    builder.class_(false, false, false);
    // The origin string ends with the concept's own id. For example, the suffix
    // 5605122842158742932 matches the last constructor argument above. Each property, reference
    // and child origin below is likewise its own id written as a string.
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842158742932");
    builder.version(3);

    // Test2ConceptKeyed and Test2ConceptUnkeyed use the same two data type ids for propUnkeyed and
    // propKeyed. Only the property ids differ.
    // Each member's origin string is its own id in decimal. propUnkeyed and propKeyed use
    // different datatype ids, ending 012 and 019.
    builder.property("propUnkeyed", 5605122842163857048L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863012L)).origin("5605122842163857048").done();
    builder.property("propKeyed", 5605122842163857050L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863019L)).origin("5605122842163857050").done();

    // The references and optional children here all target the same concept from
    // jetbrains.mps.lang.core, so any node from that language is accepted.
    builder.associate("refUnkeyed", 5605122842163857055L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857055").done();
    builder.associate("refKeyed", 5605122842163857060L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857060").done();

    builder.aggregate("childUnkeyed", 5605122842158742933L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742933").done();
    builder.aggregate("childKeyed", 5605122842158742935L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742935").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTest2ConceptUnkeyed() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "Test2ConceptUnkeyed", 5246965056700566764L, -8948233894167731052L, 5605122842158780280L);
    // Member names repeat those of Test2ConceptKeyed, but every id differs. Lookups go by id, so
    // the shared names don't collide.
    builder.class_(false, false, false);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842158780280");
    builder.version(3);

    builder.property("propUnkeyed", 5605122842163857068L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863012L)).origin("5605122842163857068").done();
    builder.property("propKeyed", 5605122842163857069L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 5605122842163863019L)).origin("5605122842163857069").done();

    builder.associate("refUnkeyed", 5605122842163857074L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857074").done();
    builder.associate("refKeyed", 5605122842163857075L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857075").done();

    builder.aggregate("childUnkeyed", 5605122842158780281L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780281").done();
    builder.aggregate("childKeyed", 5605122842158780282L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780282").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptBase() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptBase", 5246965056700566764L, -8948233894167731052L, 2585378165973206451L);
    builder.class_(false, false, false);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973206451");
    builder.version(3);

    builder.property("stringProp", 2585378165973206959L).type(PrimitiveTypeId.STRING).origin("2585378165973206959").done();
    builder.property("booleanProp", 2585378165973207403L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973207403").done();
    builder.property("integerProp", 2585378165973207848L).type(PrimitiveTypeId.INTEGER).origin("2585378165973207848").done();
    builder.property("enumProp", 2585378165973208320L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 2585378165973204582L)).origin("2585378165973208320").done();
    builder.property("constrainedProp", 2585378165973208689L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 2585378165973204667L)).origin("2585378165973208689").done();

    builder.associate("refZeroToOne", 2585378165973213358L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("2585378165973213358").done();
    // The target 2585378165973215387 is TestInterfaceExtends1. This reference is required, unlike
    // refZeroToOne.
    // Required reference to TestInterfaceExtends1 (last id 2585378165973215387), so a concrete
    // node needs a target that implements that interface.
    builder.associate("refOne", 2585378165973214014L).target(5246965056700566764L, -8948233894167731052L, 2585378165973215387L).optional(false).origin("2585378165973214014").done();

    // The target 2585378165973204903 is TestConceptNoExtends.
    // Optional single child typed as TestConceptNoExtends (last id 2585378165973204903).
    builder.aggregate("zeroToOne", 2585378165973209950L).target(5246965056700566764L, -8948233894167731052L, 2585378165973204903L).optional(true).ordered(true).multiple(false).origin("2585378165973209950").done();
    // The child "one" targets this same concept (id 2585378165973206451) and is not optional. A
    // valid TestConceptBase therefore always holds another TestConceptBase under "one".
    // Required single child of this same concept (id 2585378165973206451). Every TestConceptBase
    // must therefore hold another one, so a finite tree can only close through a subconcept or by
    // leaving this slot unfilled.
    builder.aggregate("one", 2585378165973210264L).target(5246965056700566764L, -8948233894167731052L, 2585378165973206451L).optional(false).ordered(true).multiple(false).origin("2585378165973210264").done();
    // The target 2585378165973214385 is TestInterfaceBase, so any concept implementing that
    // interface may appear in this list, which may be empty.
    // Optional, ordered, multiple child typed as the interface TestInterfaceBase. Any concept
    // implementing it qualifies, including TestConceptExtends1.
    builder.aggregate("zeroToMany", 2585378165973210865L).target(5246965056700566764L, -8948233894167731052L, 2585378165973214385L).optional(true).ordered(true).multiple(true).origin("2585378165973210865").done();
    // The target 2585378165973212122 is TestConceptExtends1, which is a subconcept of this
    // concept. Each element of this one-or-more list is therefore itself a TestConceptBase.
    // Required multiple child typed as TestConceptExtends1, which is a subconcept of this concept.
    // The containment recurses through inheritance.
    builder.aggregate("oneToMany", 2585378165973211779L).target(5246965056700566764L, -8948233894167731052L, 2585378165973212122L).optional(false).ordered(true).multiple(true).origin("2585378165973211779").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptExtends1() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptExtends1", 5246965056700566764L, -8948233894167731052L, 2585378165973212122L);
    builder.class_(false, false, false);
    // The superconcept is TestConceptBase, and the parent line adds TestInterfaceBase. This
    // concept therefore inherits the features of both.
    // super_ names the concept by qualified name and by id. Both must point at TestConceptBase.
    builder.super_(5246965056700566764L, -8948233894167731052L, 2585378165973206451L);
    // Implements TestInterfaceBase on top of the superconcept.
    builder.parent(5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973212122");
    builder.version(3);

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptExtends2() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptExtends2", 5246965056700566764L, -8948233894167731052L, 2585378165973223205L);
    builder.class_(false, false, false);
    // The superconcept is TestConceptExtends1, and the parent line adds TestInterfaceExtends2.
    // This gives a chain of two superconcepts plus interfaces along both paths.
    builder.super_(5246965056700566764L, -8948233894167731052L, 2585378165973212122L);
    // Implements TestInterfaceExtends2 while inheriting TestInterfaceBase through
    // TestConceptExtends1.
    builder.parent(5246965056700566764L, -8948233894167731052L, 2585378165973215871L);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973223205");
    builder.version(3);

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptNoExtends() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptNoExtends", 5246965056700566764L, -8948233894167731052L, 2585378165973204903L);
    builder.class_(false, false, false);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204903");
    builder.version(3);

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptPlain() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestConceptPlain", 5246965056700566764L, -8948233894167731052L, 2585378165973204112L);
    builder.class_(false, false, false);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204112");
    builder.version(3);

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceBase() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceBase", 5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    // The interface descriptors use interface_() instead of class_ and attach their supertypes
    // only through parent.
    builder.interface_();
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973214385");
    builder.version(3);

    builder.property("testInterfaceBaseProp", 2585378165973217782L).type(PrimitiveTypeId.STRING).origin("2585378165973217782").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends1() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceExtends1", 5246965056700566764L, -8948233894167731052L, 2585378165973215387L);
    builder.interface_();
    // The parent is TestInterfaceBase, so this interface also carries testInterfaceBaseProp.
    // Extends TestInterfaceBase, so it inherits testInterfaceBaseProp.
    builder.parent(5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973215387");
    builder.version(3);

    builder.property("testInterfaceExtends1Prop", 2585378165973218538L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973218538").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends2() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceExtends2", 5246965056700566764L, -8948233894167731052L, 2585378165973215871L);
    builder.interface_();
    // The parent is TestInterfaceExtends1, so this interface extends TestInterfaceBase indirectly.
    // Extends TestInterfaceExtends1, making the interface chain Base, then Extends1, then
    // Extends2.
    builder.parent(5246965056700566764L, -8948233894167731052L, 2585378165973215387L);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973215871");
    builder.version(3);

    builder.property("testInterfaceExtends2Prop", 2585378165973219112L).type(PrimitiveTypeId.INTEGER).origin("2585378165973219112").done();

    // The target is TestConceptBase. TestConceptExtends2 implements this interface and also
    // descends from TestConceptBase, so such a node can point at a node of its own kind.
    // Points back at TestConceptBase. TestConceptExtends2 extends Base and implements this
    // interface, so the reference closes a loop between the two hierarchies.
    builder.associate("circular", 2585378165973222576L).target(5246965056700566764L, -8948233894167731052L, 2585378165973206451L).optional(true).origin("2585378165973222576").done();

    // Children may be any number of nodes of the lang.core concept 1133920641626, including none.
    // An optional multiple child of the jetbrains.mps.lang.core concept, so it accepts any node
    // from that language.
    builder.aggregate("anything", 2585378165973221820L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(true).origin("2585378165973221820").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends3() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfaceExtends3", 5246965056700566764L, -8948233894167731052L, 2585378165973216329L);
    builder.interface_();
    builder.parent(5246965056700566764L, -8948233894167731052L, 2585378165973214385L);
    // Both parents lead to TestInterfaceBase: once directly, and once through
    // TestInterfaceExtends2 and then TestInterfaceExtends1. The base interface is reached by two
    // paths.
    // Lists TestInterfaceBase directly even though TestInterfaceExtends2 already reaches it
    // through TestInterfaceExtends1. That gives a diamond, so both paths lead to the same
    // interface.
    builder.parent(5246965056700566764L, -8948233894167731052L, 2585378165973215871L);
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973216329");
    builder.version(3);

    builder.property("testInterfaceExtends3Prop", 2585378165973220128L).type(dataTypeId(5246965056700566764L, -8948233894167731052L, 2585378165973204667L)).origin("2585378165973220128").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfacePlain() {
    final ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang2", "TestInterfacePlain", 5246965056700566764L, -8948233894167731052L, 2585378165973204308L);
    builder.interface_();
    builder.origin("r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204308");
    builder.version(3);

    return builder.create();
  }
}
