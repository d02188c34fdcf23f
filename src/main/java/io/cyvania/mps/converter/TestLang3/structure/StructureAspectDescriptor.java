/*
 * Declares the structure of one MPS language for the platform runtime: thirteen concept and
 * interface descriptors, four enumeration descriptors and one constrained string datatype. Each
 * concept is built once, during field initialisation, by a static method. That method gives a
 * ConceptDescriptorBuilder2 its language and concept ids, supertypes, properties, references and
 * children, and the result is kept in a final field. Lookups by concept id go through
 * LanguageConceptSwitch, whose index picks a field in getDescriptor, while getDescriptors and
 * getDataTypeDescriptors return all of them. Links between concepts are expressed only by
 * repeating three-long ids, so any id used in super_, parent or target must match the id passed to
 * the builder of the concept it names.
 */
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

/**
 * Instances hold every descriptor in final fields; the public methods only return or index those
 * fields and build nothing after construction.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
    /**
     * Fields initialise in declaration order. The create methods are static and read no instance
     * state, so reordering these fields changes nothing.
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
    /**
     * TestConceptNoExtends and TestConceptPlain both have no supertype and no members; only the
     * first is named as a link target, by Test3ConceptBase's zeroToOne.
     */
    final ConceptDescriptor myConceptTestConceptNoExtends = createDescriptorForTestConceptNoExtends();
    final ConceptDescriptor myConceptTestConceptPlain = createDescriptorForTestConceptPlain();
    final ConceptDescriptor myConceptTestInterfaceExtends1 = createDescriptorForTestInterfaceExtends1();
    final ConceptDescriptor myConceptTestInterfaceExtends2 = createDescriptorForTestInterfaceExtends2();
    final ConceptDescriptor myConceptTestInterfaceExtends3 = createDescriptorForTestInterfaceExtends3();
    final ConceptDescriptor myConceptTestInterfacePlain = createDescriptorForTestInterfacePlain();
    /**
     * Enumerations are instances of dedicated classes rather than builder output, so their members
     * and ids are defined in those classes and not in this one.
     */
    final EnumerationDescriptor myEnumerationTest3EnumKeyed = new EnumerationDescriptor_Test3EnumKeyed();
    final EnumerationDescriptor myEnumerationTest3EnumUnkeyed = new EnumerationDescriptor_Test3EnumUnkeyed();
    final EnumerationDescriptor myEnumerationTest3Enumeration1 = new EnumerationDescriptor_Test3Enumeration1();
    final EnumerationDescriptor myEnumerationTest3Enumeration2 = new EnumerationDescriptor_Test3Enumeration2();
    /**
     * This shares the language id and its own id appears as the property type of constrainedProp
     * and testInterfaceExtends3Prop, which must keep pointing at it. The pattern ".*" matches any
     * string, including the empty one.
     * The first two longs are the language id that every concept below shares. The third is this
     * datatype's own id, and it repeats at the end of the origin string. The pattern ".*" matches
     * any string, including the empty one, so values of this type are not restricted by content.
     */
    final ConstrainedStringDatatypeDescriptor myCSDatatypeTest3ConstrainedDatatype = new ConstrainedStringDatatypeDescriptorImpl(690335673155669713L, -4702743004172194567L, 2585378165973204667L, "Test3ConstrainedDatatype", "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204667", ".*");
    /**
     * This is used only by getDescriptor and internalIndex after construction, so declaring it
     * last is harmless.
     * This is declared after the descriptors but only used by lookups after construction, so its
     * position has no effect.
     */
    private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

    public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
        // This id pair reappears in this file as the target of refZeroToOne, of the keyed and
        // unkeyed links, of anything, and as a parent of TestInterfaceExtends3.
        deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
        // The same language is declared both extended and aggregated, so both calls carry
        // identical ids and name.
        deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    }

    /**
     * Case labels must agree with the indices myIndexSwitch returns. Any other index, including
     * one for a concept outside this language, yields null, so callers must handle a null result.
     */
    @Nullable
    public ConceptDescriptor getDescriptor(SConceptId id) {
        // The case labels must match the indices myIndexSwitch assigns, in the same order as
        // getDescriptors(): 0 is Test3ConceptBase and 12 is TestInterfacePlain. Any other result, such
        // as a concept id from another language, falls to the null default.
        switch(this.myIndexSwitch.index(id)) {
            case LanguageConceptSwitch.Test3ConceptBase:
                return this.myConceptTest3ConceptBase;
            case LanguageConceptSwitch.Test3ConceptExtends1:
                return this.myConceptTest3ConceptExtends1;
            case LanguageConceptSwitch.Test3ConceptExtends2:
                return this.myConceptTest3ConceptExtends2;
            case LanguageConceptSwitch.Test3ConceptKeyed:
                return this.myConceptTest3ConceptKeyed;
            case LanguageConceptSwitch.Test3ConceptUnkeyed:
                return this.myConceptTest3ConceptUnkeyed;
            case LanguageConceptSwitch.Test3InterfaceBase:
                return this.myConceptTest3InterfaceBase;
            case LanguageConceptSwitch.Test3Properties:
                return this.myConceptTest3Properties;
            case LanguageConceptSwitch.TestConceptNoExtends:
                return this.myConceptTestConceptNoExtends;
            case LanguageConceptSwitch.TestConceptPlain:
                return this.myConceptTestConceptPlain;
            case LanguageConceptSwitch.TestInterfaceExtends1:
                return this.myConceptTestInterfaceExtends1;
            case LanguageConceptSwitch.TestInterfaceExtends2:
                return this.myConceptTestInterfaceExtends2;
            case LanguageConceptSwitch.TestInterfaceExtends3:
                return this.myConceptTestInterfaceExtends3;
            case LanguageConceptSwitch.TestInterfacePlain:
                return this.myConceptTestInterfacePlain;
            default:
                return null;
        }
    }

    public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
        // A new fixed-size list is made on each call over the same five descriptor objects, four
        // enumerations then the constrained string type; add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(new DataTypeDescriptor[]{this.myEnumerationTest3EnumKeyed, this.myEnumerationTest3EnumUnkeyed, this.myEnumerationTest3Enumeration1, this.myEnumerationTest3Enumeration2, this.myCSDatatypeTest3ConstrainedDatatype});
    }

    public Collection<ConceptDescriptor> getDescriptors() {
        // Returns all thirteen concept descriptors, interfaces included, in field order; each call
        // wraps a fresh array, but the descriptor objects are shared between calls.
        return Arrays.asList(new ConceptDescriptor[]{this.myConceptTest3ConceptBase, this.myConceptTest3ConceptExtends1, this.myConceptTest3ConceptExtends2, this.myConceptTest3ConceptKeyed, this.myConceptTest3ConceptUnkeyed, this.myConceptTest3InterfaceBase, this.myConceptTest3Properties, this.myConceptTestConceptNoExtends, this.myConceptTestConceptPlain, this.myConceptTestInterfaceExtends1, this.myConceptTestInterfaceExtends2, this.myConceptTestInterfaceExtends3, this.myConceptTestInterfacePlain});
    }

    /**
     * Exposes myIndexSwitch's numbering to the package. The result is the same index getDescriptor
     * switches on.
     * This uses the same switch as getDescriptor, so an index returned here picks the same
     * descriptor as the matching case there.
     */
    int internalIndex(SAbstractConcept concept) {
        // Takes an SAbstractConcept where getDescriptor takes an SConceptId; each uses its own
        // overload of myIndexSwitch.index.
        return this.myIndexSwitch.index(concept);
    }

    private static ConceptDescriptor createDescriptorForTest3ConceptBase() {
        // The arguments are the language name, the concept name, the two-long language id and this
        // concept's own id, which other concepts use to name it; that id also ends the origin
        // string below.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptBase", 690335673155669713L, -4702743004172194567L, 2585378165973206451L);
        // class_ rather than interface_ makes this a concept that super_ in another descriptor can
        // extend, as Test3ConceptExtends1 does.
        builder.class_(false, false, false);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973206451");
        builder.version(3);
        // Each property chain gives a name and id, a type, the id again as the origin string, and
        // ends with done(); PrimitiveTypeId covers string, boolean and integer, while other types
        // are given as three-long datatype ids.
        builder.property("stringProp", 2585378165973206959L).type(PrimitiveTypeId.STRING).origin("2585378165973206959").done();
        builder.property("booleanProp", 2585378165973207403L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973207403").done();
        builder.property("integerProp", 2585378165973207848L).type(PrimitiveTypeId.INTEGER).origin("2585378165973207848").done();
        // The type's language id is neither this language nor jetbrains.mps.lang.core.
        // This data type's id pair belongs to a different language than the one reported in
        // reportDependencies.
        builder.property("jsonProp", 5056955513946678305L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("5056955513946678305").done();
        // enumProp's type id lies in this language's own id pair, and its last long differs from
        // 2585378165973204667, the constrained string datatype's id.
        builder.property("enumProp", 2585378165973208320L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204582L)).origin("2585378165973208320").done();
        builder.property("constrainedProp", 2585378165973208689L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204667L)).origin("2585378165973208689").done();
        // primitiveProp's type also uses this language's pair and differs from constrainedProp's
        // type only in its last long.
        builder.property("primitiveProp", 2585378165973209137L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204707L)).origin("2585378165973209137").done();
        // References use associate and children use aggregate; this reference is optional and
        // targets a concept in the jetbrains.mps.lang.core pair reported by reportDependencies.
        builder.associate("refZeroToOne", 2585378165973213358L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("2585378165973213358").done();
        // Required reference whose target is TestInterfaceExtends1.
        // This targets TestInterfaceExtends1 by id and is the only required reference in the language.
        builder.associate("refOne", 2585378165973214014L).target(690335673155669713L, -4702743004172194567L, 2585378165973215387L).optional(false).origin("2585378165973214014").done();
        // At most one child, of type TestConceptNoExtends.
        // The link targets here are, in order: TestConceptNoExtends, this same concept,
        // Test3InterfaceBase and Test3ConceptExtends1. "one" is required and single, so every
        // Test3ConceptBase node must hold a child of its own concept.
        builder.aggregate("zeroToOne", 2585378165973209950L).target(690335673155669713L, -4702743004172194567L, 2585378165973204903L).optional(true).ordered(true).multiple(false).origin("2585378165973209950").done();
        builder.aggregate("one", 2585378165973210264L).target(690335673155669713L, -4702743004172194567L, 2585378165973206451L).optional(false).ordered(true).multiple(false).origin("2585378165973210264").done();
        // zeroToMany accepts any concept implementing Test3InterfaceBase; Test3ConceptExtends1
        // qualifies, since it lists that interface as a parent.
        builder.aggregate("zeroToMany", 2585378165973210865L).target(690335673155669713L, -4702743004172194567L, 2585378165973214385L).optional(true).ordered(true).multiple(true).origin("2585378165973210865").done();
        // oneToMany requires at least one child, and its children are Test3ConceptExtends1 nodes,
        // which inherit this concept's links, so each of them again needs its own one and
        // oneToMany children.
        builder.aggregate("oneToMany", 2585378165973211779L).target(690335673155669713L, -4702743004172194567L, 2585378165973212122L).optional(false).ordered(true).multiple(true).origin("2585378165973211779").done();
        // create() turns the accumulated settings into the descriptor stored in
        // myConceptTest3ConceptBase, once per instance.
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTest3ConceptExtends1() {
        // This concept declares no members of its own; everything it offers comes through super_
        // and parent.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptExtends1", 690335673155669713L, -4702743004172194567L, 2585378165973212122L);
        builder.class_(false, false, false);
        // super_ names the single superconcept, here Test3ConceptBase, so this concept carries
        // stringProp, refOne, one and every other member declared there.
        builder.super_(690335673155669713L, -4702743004172194567L, 2585378165973206451L);
        // parent adds an implemented interface, Test3InterfaceBase, which brings
        // testInterfaceBaseProp and makes these nodes valid zeroToMany children.
        builder.parent(690335673155669713L, -4702743004172194567L, 2585378165973214385L);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973212122");
        builder.version(3);
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTest3ConceptExtends2() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptExtends2", 690335673155669713L, -4702743004172194567L, 2585378165973223205L);
        builder.class_(false, false, false);
        // The superconcept is Test3ConceptExtends1, which gives the chain Test3ConceptBase, then
        // Test3ConceptExtends1, then Test3ConceptExtends2.
        builder.super_(690335673155669713L, -4702743004172194567L, 2585378165973212122L);
        // Implements TestInterfaceExtends2, which extends TestInterfaceExtends1, so a
        // Test3ConceptExtends2 node is a valid target for refOne.
        builder.parent(690335673155669713L, -4702743004172194567L, 2585378165973215871L);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973223205");
        builder.version(3);
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTest3ConceptKeyed() {
        // Neither super_ nor parent is called, so this concept has no supertype in this language.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptKeyed", 690335673155669713L, -4702743004172194567L, 5605122842158742932L);
        builder.class_(false, false, false);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842158742932");
        builder.version(3);
        // The two property types differ only in their last id. Swapping them swaps the datatypes
        // without any name change showing it.
        // Test3ConceptKeyed and Test3ConceptUnkeyed declare identical member names and types, but
        // every member id differs. Lookups go by id, so the two never collide.
        builder.property("propUnkeyed", 5605122842163857048L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863012L)).origin("5605122842163857048").done();
        builder.property("propKeyed", 5605122842163857050L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863019L)).origin("5605122842163857050").done();
        // Both references are optional and target the same jetbrains.mps.lang.core concept; only
        // their names and ids separate them.
        builder.associate("refUnkeyed", 5605122842163857055L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857055").done();
        builder.associate("refKeyed", 5605122842163857060L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857060").done();
        // Both children are optional and single, with the same target as the references above.
        builder.aggregate("childUnkeyed", 5605122842158742933L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742933").done();
        builder.aggregate("childKeyed", 5605122842158742935L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158742935").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTest3ConceptUnkeyed() {
        // Mirrors Test3ConceptKeyed member by member under its own concept id.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3ConceptUnkeyed", 690335673155669713L, -4702743004172194567L, 5605122842158780280L);
        builder.class_(false, false, false);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842158780280");
        builder.version(3);
        // Uses the same two datatype ids as Test3ConceptKeyed, under the same property names.
        builder.property("propUnkeyed", 5605122842163857068L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863012L)).origin("5605122842163857068").done();
        builder.property("propKeyed", 5605122842163857069L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 5605122842163863019L)).origin("5605122842163857069").done();
        builder.associate("refUnkeyed", 5605122842163857074L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857074").done();
        builder.associate("refKeyed", 5605122842163857075L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5605122842163857075").done();
        // The child ids here are the concept id plus one and plus two: 5605122842158780280 + 1 =
        // 5605122842158780281 for childUnkeyed.
        builder.aggregate("childUnkeyed", 5605122842158780281L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780281").done();
        builder.aggregate("childKeyed", 5605122842158780282L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5605122842158780282").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTest3InterfaceBase() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3InterfaceBase", 690335673155669713L, -4702743004172194567L, 2585378165973214385L);
        // interface_ takes no flags and makes this a valid parent; Test3ConceptExtends1,
        // TestInterfaceExtends1 and TestInterfaceExtends3 list it directly.
        builder.interface_();
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973214385");
        builder.version(3);
        // Every concept or interface that reaches this one through parent or super_ gets
        // testInterfaceBaseProp, for example Test3ConceptExtends2 through TestInterfaceExtends2
        // and TestInterfaceExtends1.
        builder.property("testInterfaceBaseProp", 2585378165973217782L).type(PrimitiveTypeId.STRING).origin("2585378165973217782").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTest3Properties() {
        // Declares only properties: no links, no supertype and no parent.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "Test3Properties", 690335673155669713L, -4702743004172194567L, 7272917167317845756L);
        builder.class_(false, false, false);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/7272917167317845756");
        builder.version(3);
        // The Undefined, Optional and Required suffixes are not expressed in these calls; each
        // property gets just a name, id, type and origin, so only name and id tell the three
        // variants apart here.
        builder.property("stringUndefined", 7272917167317845757L).type(PrimitiveTypeId.STRING).origin("7272917167317845757").done();
        builder.property("stringOptional", 7272917167317845759L).type(PrimitiveTypeId.STRING).origin("7272917167317845759").done();
        builder.property("stringRequired", 7272917167317845764L).type(PrimitiveTypeId.STRING).origin("7272917167317845764").done();
        // Ids need not rise in declaration order: integerUndefined ends in 810 while
        // integerRequired, declared later, ends in 806.
        builder.property("integerUndefined", 7272917167317845810L).type(PrimitiveTypeId.INTEGER).origin("7272917167317845810").done();
        builder.property("integerOptional", 7272917167317845808L).type(PrimitiveTypeId.INTEGER).origin("7272917167317845808").done();
        builder.property("integerRequired", 7272917167317845806L).type(PrimitiveTypeId.INTEGER).origin("7272917167317845806").done();
        builder.property("booleanUndefined", 7272917167317845790L).type(PrimitiveTypeId.BOOLEAN).origin("7272917167317845790").done();
        builder.property("booleanOptional", 7272917167317845788L).type(PrimitiveTypeId.BOOLEAN).origin("7272917167317845788").done();
        builder.property("booleanRequired", 7272917167317845786L).type(PrimitiveTypeId.BOOLEAN).origin("7272917167317845786").done();
        // The three json properties share the external datatype id pair that jsonProp uses in
        // Test3ConceptBase.
        builder.property("jsonUndefined", 7272917167317845775L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7272917167317845775").done();
        builder.property("jsonOptional", 7272917167317845773L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7272917167317845773").done();
        builder.property("jsonRequired", 7272917167317845771L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("7272917167317845771").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTestConceptNoExtends() {
        // Has no supertype and no members; Test3ConceptBase's zeroToOne child link targets it.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestConceptNoExtends", 690335673155669713L, -4702743004172194567L, 2585378165973204903L);
        builder.class_(false, false, false);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204903");
        builder.version(3);
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTestConceptPlain() {
        // Has the same empty shape as TestConceptNoExtends, but no link, super_ or parent in this
        // file names its id.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestConceptPlain", 690335673155669713L, -4702743004172194567L, 2585378165973204112L);
        builder.class_(false, false, false);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204112");
        builder.version(3);
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTestInterfaceExtends1() {
        // Its id 2585378165973215387 is refOne's target and TestInterfaceExtends2's parent.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfaceExtends1", 690335673155669713L, -4702743004172194567L, 2585378165973215387L);
        builder.interface_();
        // Extends Test3InterfaceBase, so implementers also get testInterfaceBaseProp.
        builder.parent(690335673155669713L, -4702743004172194567L, 2585378165973214385L);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973215387");
        builder.version(3);
        builder.property("testInterfaceExtends1Prop", 2585378165973218538L).type(PrimitiveTypeId.BOOLEAN).origin("2585378165973218538").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTestInterfaceExtends2() {
        // Extends TestInterfaceExtends1, and is itself a parent of TestInterfaceExtends3 and
        // implemented by Test3ConceptExtends2.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfaceExtends2", 690335673155669713L, -4702743004172194567L, 2585378165973215871L);
        builder.interface_();
        builder.parent(690335673155669713L, -4702743004172194567L, 2585378165973215387L);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973215871");
        builder.version(3);
        builder.property("testInterfaceExtends2Prop", 2585378165973219112L).type(PrimitiveTypeId.INTEGER).origin("2585378165973219112").done();
        // This reference points back to Test3ConceptBase, whose subconcept Test3ConceptExtends2
        // implements this interface.
        // "circular" points back to Test3ConceptBase, whose "refOne" targets TestInterfaceExtends1,
        // the parent of this interface.
        builder.associate("circular", 2585378165973222576L).target(690335673155669713L, -4702743004172194567L, 2585378165973206451L).optional(true).origin("2585378165973222576").done();
        // Children of any count, none required, all typed by one jetbrains.mps.lang.core concept;
        // an interface can declare links, and its implementers inherit them.
        builder.aggregate("anything", 2585378165973221820L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(true).origin("2585378165973221820").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTestInterfaceExtends3() {
        // Makes three parent calls: Test3InterfaceBase, TestInterfaceExtends2 and a concept in the
        // jetbrains.mps.lang.core pair.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfaceExtends3", 690335673155669713L, -4702743004172194567L, 2585378165973216329L);
        builder.interface_();
        // Test3InterfaceBase is reached both here and through TestInterfaceExtends2 then
        // TestInterfaceExtends1, so testInterfaceBaseProp arrives by two paths.
        builder.parent(690335673155669713L, -4702743004172194567L, 2585378165973214385L);
        builder.parent(690335673155669713L, -4702743004172194567L, 2585378165973215871L);
        // This third parent uses the jetbrains.mps.lang.core id pair, the only parent in this file
        // outside this language.
        builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973216329");
        builder.version(3);
        // Typed by Test3ConstrainedDatatype, so any string matches its pattern.
        // This is the constrained string type declared in myCSDatatypeTest3ConstrainedDatatype, so its
        // ".*" pattern applies.
        builder.property("testInterfaceExtends3Prop", 2585378165973220128L).type(MetaIdFactory.dataTypeId(690335673155669713L, -4702743004172194567L, 2585378165973204667L)).origin("2585378165973220128").done();
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForTestInterfacePlain() {
        // Interface with no parents and no members; no parent call or link in this file names its
        // id.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestLang3", "TestInterfacePlain", 690335673155669713L, -4702743004172194567L, 2585378165973204308L);
        builder.interface_();
        builder.origin("r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204308");
        builder.version(3);
        return builder.create();
    }
}
