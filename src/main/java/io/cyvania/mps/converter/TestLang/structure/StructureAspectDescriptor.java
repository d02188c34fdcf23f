package io.cyvania.mps.converter.TestLang.structure;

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

/**
 * Describes the TestLang concepts and data types. Every id here shares the language pair
 * 633509417807397927L / -4950154984751249623L, and only the third long tells them apart. Changing
 * a concept id means updating every super_, parent, target and dataTypeId call that repeats it.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * The factories are static and read no instance state, so these initializers do not depend on
   * declaration order. Each descriptor is built once per instance and shared by getDescriptors and
   * getDescriptor.
   * Each factory is static and points to other concepts only by (language high, language low,
   * concept) id triples, never by field. That makes the order of these initializers irrelevant.
   * For example, TestConceptExtends1's super_ names 2585378165973206451L, the id of
   * TestConceptBase.
   */
  final ConceptDescriptor myConceptTestConceptBase = createDescriptorForTestConceptBase();
  final ConceptDescriptor myConceptTestConceptExtends1 = createDescriptorForTestConceptExtends1();
  final ConceptDescriptor myConceptTestConceptExtends2 = createDescriptorForTestConceptExtends2();
  final ConceptDescriptor myConceptTestConceptNoExtends =
      createDescriptorForTestConceptNoExtends();
  final ConceptDescriptor myConceptTestConceptPlain = createDescriptorForTestConceptPlain();
  final ConceptDescriptor myConceptTestInterfaceBase = createDescriptorForTestInterfaceBase();
  final ConceptDescriptor myConceptTestInterfaceExtends1 =
      createDescriptorForTestInterfaceExtends1();
  final ConceptDescriptor myConceptTestInterfaceExtends2 =
      createDescriptorForTestInterfaceExtends2();
  final ConceptDescriptor myConceptTestInterfaceExtends3 =
      createDescriptorForTestInterfaceExtends3();
  final ConceptDescriptor myConceptTestInterfacePlain = createDescriptorForTestInterfacePlain();
  final EnumerationDescriptor myEnumerationTestEnumeration1 =
      new EnumerationDescriptor_TestEnumeration1();
  final EnumerationDescriptor myEnumerationTestEnumeration2 =
      new EnumerationDescriptor_TestEnumeration2();
  /**
   * The third id must stay equal to the one passed to dataTypeId for constrainedProp and
   * testInterfaceExtends3Prop. The pattern ".*" accepts every string, including the empty one.
   * The pattern ".*" accepts any string, including the empty one. Its id 2585378165973204667L is
   * the one that constrainedProp and testInterfaceExtends3Prop use as their type.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeTestConstrainedDatatype =
      new ConstrainedStringDatatypeDescriptorImpl(
          633509417807397927L,
          -4950154984751249623L,
          2585378165973204667L,
          "TestConstrainedDatatype",
          "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204667",
          ".*");

  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public void reportDependencies(
      jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // Some link targets and a parent below live in jetbrains.mps.lang.core (-3554657779850784990L
    // / -7236703803128771572L), so that language is reported both as extended and as aggregated.
    // The same language is declared both extended and aggregated. Concepts below target or inherit
    // its concepts through the -3554657779850784990L/-7236703803128771572L language id.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Keep this order in step with the case numbers in getDescriptor: the descriptor at position n
    // here is the one returned for index n.
    // Arrays.asList returns a fixed-size list, so callers cannot add or remove descriptors through
    // it. Its order follows the switch cases 0 to 9.
    return Arrays.asList(
        myConceptTestConceptBase,
        myConceptTestConceptExtends1,
        myConceptTestConceptExtends2,
        myConceptTestConceptNoExtends,
        myConceptTestConceptPlain,
        myConceptTestInterfaceBase,
        myConceptTestInterfaceExtends1,
        myConceptTestInterfaceExtends2,
        myConceptTestInterfaceExtends3,
        myConceptTestInterfacePlain);
  }

  @Nullable
  @Override
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Any index outside 0..9 falls to default and yields null, as @Nullable allows. A new concept
    // needs both a case here and an entry in getDescriptors.
    // Case labels are the LanguageConceptSwitch constants, the indices myIndexSwitch assigns to
    // each concept id, so adding or reordering a concept means updating both together. An id from
    // another language falls to the default and yields null, which is why the method is @Nullable.
    switch (myIndexSwitch.index(id)) {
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
    return Arrays.asList(
        myEnumerationTestEnumeration1,
        myEnumerationTestEnumeration2,
        myCSDatatypeTestConstrainedDatatype);
  }

  /**
   * Uses the same switch as getDescriptor, so both share one numbering.
   * This uses the same numbering as getDescriptor, so callers can switch on this index just as
   * that method does.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForTestConceptBase() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestConceptBase",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973206451L);
    builder.class_(false, false, false);
    // The origin is the model reference, then "/", then the concept id: here it ends in
    // 2585378165973206451, the id passed above. Properties and links use only their own id as
    // origin.
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973206451");
    builder.version(2);
    // Each member's origin string is its own id written in decimal, for example
    // 2585378165973206959L becomes "2585378165973206959".
    builder
        .property("stringProp", 2585378165973206959L)
        .type(PrimitiveTypeId.STRING)
        .origin("2585378165973206959")
        .done();
    builder
        .property("booleanProp", 2585378165973207403L)
        .type(PrimitiveTypeId.BOOLEAN)
        .origin("2585378165973207403")
        .done();
    builder
        .property("integerProp", 2585378165973207848L)
        .type(PrimitiveTypeId.INTEGER)
        .origin("2585378165973207848")
        .done();
    builder
        .property("enumProp", 2585378165973208320L)
        .type(
            MetaIdFactory.dataTypeId(
                633509417807397927L, -4950154984751249623L, 2585378165973204582L))
        .origin("2585378165973208320")
        .done();
    // 2585378165973204667L is the id of myCSDatatypeTestConstrainedDatatype.
    builder
        .property("constrainedProp", 2585378165973208689L)
        .type(
            MetaIdFactory.dataTypeId(
                633509417807397927L, -4950154984751249623L, 2585378165973204667L))
        .origin("2585378165973208689")
        .done();
    builder
        .property("primitiveProp", 2585378165973209137L)
        .type(
            MetaIdFactory.dataTypeId(
                633509417807397927L, -4950154984751249623L, 2585378165973204707L))
        .origin("2585378165973209137")
        .done();
    // The target is a lang.core concept rather than a TestLang one, which is one reason that
    // language is reported as a dependency.
    // optional(true) lets the reference stay unset (0..1), while refOne below sets optional(false)
    // and so must always be set.
    builder
        .associate("refZeroToOne", 2585378165973213358L)
        .target(-3554657779850784990L, -7236703803128771572L, 1133920641626L)
        .optional(true)
        .origin("2585378165973213358")
        .done();
    // The target is the interface TestInterfaceExtends1 (…5387L), not a concrete concept.
    builder
        .associate("refOne", 2585378165973214014L)
        .target(633509417807397927L, -4950154984751249623L, 2585378165973215387L)
        .optional(false)
        .origin("2585378165973214014")
        .done();
    // The optional/multiple pairs give the four cardinalities the names state: zeroToOne is
    // (true,false), one is (false,false), zeroToMany is (true,true) and oneToMany is (false,true).
    builder
        .aggregate("zeroToOne", 2585378165973209950L)
        .target(633509417807397927L, -4950154984751249623L, 2585378165973204903L)
        .optional(true)
        .ordered(true)
        .multiple(false)
        .origin("2585378165973209950")
        .done();
    // Required and targeting TestConceptBase itself, so every TestConceptBase must hold a child of
    // its own concept or a subconcept.
    // The child concept here is TestConceptBase itself, so the containment is recursive.
    builder
        .aggregate("one", 2585378165973210264L)
        .target(633509417807397927L, -4950154984751249623L, 2585378165973206451L)
        .optional(false)
        .ordered(true)
        .multiple(false)
        .origin("2585378165973210264")
        .done();
    // Targets TestInterfaceBase. oneToMany below targets TestConceptExtends1, a subconcept of this
    // one, so it also carries "one".
    builder
        .aggregate("zeroToMany", 2585378165973210865L)
        .target(633509417807397927L, -4950154984751249623L, 2585378165973214385L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("2585378165973210865")
        .done();
    builder
        .aggregate("oneToMany", 2585378165973211779L)
        .target(633509417807397927L, -4950154984751249623L, 2585378165973212122L)
        .optional(false)
        .ordered(true)
        .multiple(true)
        .origin("2585378165973211779")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptExtends1() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestConceptExtends1",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973212122L);
    builder.class_(false, false, false);
    // The qualified name and the id must both name TestConceptBase (…6451L). The parent call adds
    // TestInterfaceBase (…4385L).
    builder.super_(
        "io.cyvania.mps.converter.TestLang.structure.TestConceptBase",
        633509417807397927L,
        -4950154984751249623L,
        2585378165973206451L);
    // super_ names the single superclass, here TestConceptBase. Each parent call adds an
    // implemented interface, here TestInterfaceBase.
    builder.parent(633509417807397927L, -4950154984751249623L, 2585378165973214385L);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973212122");
    builder.version(2);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptExtends2() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestConceptExtends2",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973223205L);
    builder.class_(false, false, false);
    // Chain: TestConceptExtends2 -> TestConceptExtends1 -> TestConceptBase. The parent call adds
    // TestInterfaceExtends2 (…5871L).
    builder.super_(
        "io.cyvania.mps.converter.TestLang.structure.TestConceptExtends1",
        633509417807397927L,
        -4950154984751249623L,
        2585378165973212122L);
    // This creates a chain Extends2 to Extends1 to Base, with TestInterfaceExtends2 added as an
    // interface. Extends2 therefore inherits every member declared on both of them.
    builder.parent(633509417807397927L, -4950154984751249623L, 2585378165973215871L);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973223205");
    builder.version(2);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptNoExtends() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestConceptNoExtends",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973204903L);
    builder.class_(false, false, false);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204903");
    builder.version(2);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestConceptPlain() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestConceptPlain",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973204112L);
    builder.class_(false, false, false);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204112");
    builder.version(2);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceBase() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestInterfaceBase",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973214385L);
    // Interfaces call interface_() in place of the class_(...) call used for concepts.
    builder.interface_();
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973214385");
    builder.version(2);
    builder
        .property("testInterfaceBaseProp", 2585378165973217782L)
        .type(PrimitiveTypeId.STRING)
        .origin("2585378165973217782")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends1() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestInterfaceExtends1",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973215387L);
    builder.interface_();
    builder.parent(633509417807397927L, -4950154984751249623L, 2585378165973214385L);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973215387");
    builder.version(2);
    builder
        .property("testInterfaceExtends1Prop", 2585378165973218538L)
        .type(PrimitiveTypeId.BOOLEAN)
        .origin("2585378165973218538")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends2() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestInterfaceExtends2",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973215871L);
    builder.interface_();
    builder.parent(633509417807397927L, -4950154984751249623L, 2585378165973215387L);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973215871");
    builder.version(2);
    builder
        .property("testInterfaceExtends2Prop", 2585378165973219112L)
        .type(PrimitiveTypeId.INTEGER)
        .origin("2585378165973219112")
        .done();
    // Targets TestConceptBase, whose subconcept TestConceptExtends2 lists this interface as a
    // parent, so the reference leads back into the hierarchy that uses it.
    // The reference points back to TestConceptBase, and TestConceptExtends2 is both a subconcept
    // of TestConceptBase and an implementer of this interface. That closes a cycle between them.
    builder
        .associate("circular", 2585378165973222576L)
        .target(633509417807397927L, -4950154984751249623L, 2585378165973206451L)
        .optional(true)
        .origin("2585378165973222576")
        .done();
    // The target is the same lang.core concept as refZeroToOne, so children of that concept or its
    // subconcepts fit here.
    builder
        .aggregate("anything", 2585378165973221820L)
        .target(-3554657779850784990L, -7236703803128771572L, 1133920641626L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("2585378165973221820")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfaceExtends3() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestInterfaceExtends3",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973216329L);
    // TestInterfaceBase is reached twice, directly and through TestInterfaceExtends2 ->
    // TestInterfaceExtends1. A third parent comes from lang.core.
    builder.interface_();
    builder.parent(633509417807397927L, -4950154984751249623L, 2585378165973214385L);
    // TestInterfaceBase is listed directly above and is also reached again through
    // TestInterfaceExtends2 and TestInterfaceExtends1. The hierarchy is therefore a diamond rather
    // than a tree.
    builder.parent(633509417807397927L, -4950154984751249623L, 2585378165973215871L);
    // This parent comes from the language declared in reportDependencies, not from this one.
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973216329");
    builder.version(2);
    // Same constrained datatype (…4667L) as constrainedProp in TestConceptBase.
    builder
        .property("testInterfaceExtends3Prop", 2585378165973220128L)
        .type(
            MetaIdFactory.dataTypeId(
                633509417807397927L, -4950154984751249623L, 2585378165973204667L))
        .origin("2585378165973220128")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestInterfacePlain() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.TestLang",
            "TestInterfacePlain",
            633509417807397927L,
            -4950154984751249623L,
            2585378165973204308L);
    builder.interface_();
    builder.origin(
        "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204308");
    builder.version(2);
    return builder.create();
  }
}
