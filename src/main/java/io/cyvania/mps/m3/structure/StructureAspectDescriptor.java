package io.cyvania.mps.m3.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptorImpl;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Structure aspect of the io.cyvania.mps.m3 language: one ConceptDescriptor per concept, plus the
 * JSON datatype. Every concept and the datatype share the language id pair 130337768582238148L /
 * -4713535242151210179L, and only the third long differs, so a concept id edited in one place must
 * be edited in every super_, parent and target that points at it.
 *
 * This describes every concept of the io.cyvania.mps.m3 language. All concepts share the same pair
 * of leading longs, which identify the language, and differ only in the third long, which
 * identifies the concept.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  final ConceptDescriptor myConceptAnnotation;
  final ConceptDescriptor myConceptClassifier;
  final ConceptDescriptor myConceptConcept;
  final ConceptDescriptor myConceptContainment;
  final ConceptDescriptor myConceptDataType;
  final ConceptDescriptor myConceptEnumeration;
  final ConceptDescriptor myConceptEnumerationLiteral;
  final ConceptDescriptor myConceptFeature;
  final ConceptDescriptor myConceptIKeyed;
  final ConceptDescriptor myConceptInterface;
  final ConceptDescriptor myConceptInterfaceReference;
  final ConceptDescriptor myConceptLanguage;
  final ConceptDescriptor myConceptLanguageEntity;
  final ConceptDescriptor myConceptLanguageReference;
  final ConceptDescriptor myConceptLink;
  final ConceptDescriptor myConceptPrimitiveType;
  final ConceptDescriptor myConceptProperty;
  final ConceptDescriptor myConceptReference;
  /**
   * Pattern ".*" accepts any string, so a JSON value is never rejected here. The trailing id in
   * the origin string equals the third long, 3631234780363744558L.
   * The pattern ".*" is the only constraint on the value, so no JSON syntax is checked at this
   * level.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeJSON = new ConstrainedStringDatatypeDescriptorImpl(130337768582238148L, -4713535242151210179L, 3631234780363744558L, "JSON", "r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/3631234780363744558", ".*");
  /**
   * Maps a concept id to the 0..17 index that getDescriptor switches on and that internalIndex
   * returns.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  /**
   * Each builder is static and reads no field, so the call order here does not matter. Every final
   * field must still be assigned exactly once.
   * Each field is built once per instance, in declaration order. The factory methods are static
   * and read no fields, so their order carries no dependency.
   */
  public StructureAspectDescriptor() {
    this.myConceptAnnotation = this.createDescriptorForAnnotation();
    this.myConceptClassifier = this.createDescriptorForClassifier();
    this.myConceptConcept = this.createDescriptorForConcept();
    this.myConceptContainment = this.createDescriptorForContainment();
    this.myConceptDataType = this.createDescriptorForDataType();
    this.myConceptEnumeration = this.createDescriptorForEnumeration();
    this.myConceptEnumerationLiteral = this.createDescriptorForEnumerationLiteral();
    this.myConceptFeature = this.createDescriptorForFeature();
    this.myConceptIKeyed = this.createDescriptorForIKeyed();
    this.myConceptInterface = this.createDescriptorForInterface();
    this.myConceptInterfaceReference = this.createDescriptorForInterfaceReference();
    this.myConceptLanguage = this.createDescriptorForLanguage();
    this.myConceptLanguageEntity = this.createDescriptorForLanguageEntity();
    this.myConceptLanguageReference = this.createDescriptorForLanguageReference();
    this.myConceptLink = this.createDescriptorForLink();
    this.myConceptPrimitiveType = this.createDescriptorForPrimitiveType();
    this.myConceptProperty = this.createDescriptorForProperty();
    this.myConceptReference = this.createDescriptorForReference();
  }

  /**
   * Needed because IKeyed's parent uses the id pair -3554657779850784990L / -7236703803128771572L,
   * which is this same jetbrains.mps.lang.core language.
   */
  public void reportDependencies(Dependencies deps)
  {
    // The ids here match the parent passed for IKeyed, which comes from jetbrains.mps.lang.core.
    // That cross-language parent is why the dependency is declared.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors()
  {
    // Arrays.asList gives a fixed-size list, so callers cannot add or remove from it. The order is
    // kept the same as the switch cases in getDescriptor.
    // This lists the same eighteen descriptors as the switch in getDescriptor. A concept added in
    // one place and not the other becomes unreachable by one lookup path.
    return Arrays.asList(new ConceptDescriptor[] {this.myConceptAnnotation, this.myConceptClassifier, this.myConceptConcept, this.myConceptContainment, this.myConceptDataType, this.myConceptEnumeration, this.myConceptEnumerationLiteral, this.myConceptFeature, this.myConceptIKeyed, this.myConceptInterface, this.myConceptInterfaceReference, this.myConceptLanguage, this.myConceptLanguageEntity, this.myConceptLanguageReference, this.myConceptLink, this.myConceptPrimitiveType, this.myConceptProperty, this.myConceptReference});
  }

  @Override
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id)
  {
    // The case labels are the LanguageConceptSwitch constants, the indices myIndexSwitch assigns,
    // so each id returns its own descriptor.
    // The case labels are the index myIndexSwitch assigns to each concept id. Adding or removing a
    // concept means updating LanguageConceptSwitch and this switch both, or an id resolves to no
    // descriptor.
    switch(this.myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.Annotation:
        return this.myConceptAnnotation;
      case LanguageConceptSwitch.Classifier:
        return this.myConceptClassifier;
      case LanguageConceptSwitch.Concept:
        return this.myConceptConcept;
      case LanguageConceptSwitch.Containment:
        return this.myConceptContainment;
      case LanguageConceptSwitch.DataType:
        return this.myConceptDataType;
      case LanguageConceptSwitch.Enumeration:
        return this.myConceptEnumeration;
      case LanguageConceptSwitch.EnumerationLiteral:
        return this.myConceptEnumerationLiteral;
      case LanguageConceptSwitch.Feature:
        return this.myConceptFeature;
      case LanguageConceptSwitch.IKeyed:
        return this.myConceptIKeyed;
      case LanguageConceptSwitch.Interface:
        return this.myConceptInterface;
      case LanguageConceptSwitch.InterfaceReference:
        return this.myConceptInterfaceReference;
      case LanguageConceptSwitch.Language:
        return this.myConceptLanguage;
      case LanguageConceptSwitch.LanguageEntity:
        return this.myConceptLanguageEntity;
      case LanguageConceptSwitch.LanguageReference:
        return this.myConceptLanguageReference;
      case LanguageConceptSwitch.Link:
        return this.myConceptLink;
      case LanguageConceptSwitch.PrimitiveType:
        return this.myConceptPrimitiveType;
      case LanguageConceptSwitch.Property:
        return this.myConceptProperty;
      case LanguageConceptSwitch.Reference:
        return this.myConceptReference;
      // Any other index yields null, as the @Nullable contract allows.
      // Any index outside 0..17 falls through to here, so an id from another language yields null
      // rather than an exception.
      default:
        return null;
    }
  }

  @Override
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(new DataTypeDescriptor[]{myCSDatatypeJSON});
  }

  /**
   * Exposes the same index as getDescriptor, so other classes in this package can switch on it.
   * This uses the same index as getDescriptor, so callers can rely on it matching the switch cases
   * above.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForAnnotation() {
    // Arguments are language namespace, concept name, the two language-id longs and this concept's
    // own id. Here that id is 1313442573167736906L, which the origin suffix repeats.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Annotation",130337768582238148L,-4713535242151210179L,1313442573167736906L);
    // The second flag is set only on Classifier, DataType, Feature, LanguageEntity and Link. Each
    // of these is the super_ of at least one other concept here.
    // The first flag is never set in this file, so every concept here can be extended further.
    b.class_(false, false, false);
    // super
    // 2656571587264860434L is Classifier's id, so Annotation inherits its "features" containment.
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264860434L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/1313442573167736906");
    // Every descriptor uses the same version number. A change made to one concept's shape without
    // changing its version here leaves the descriptors inconsistent with one another.
    b.version(3);
    // associations
    // associate declares a reference and aggregate declares a child containment. "annotates" can
    // therefore point at any Classifier without owning it.
    b.associate("annotates",1313442573167736907L).target(130337768582238148L,-4713535242151210179L,2656571587264860434L).optional(true).origin("1313442573167736907").done();
    // Annotation.extends targets Annotation itself, so an annotation can extend at most one other
    // annotation. Leaving it unset is allowed.
    b.associate("extends",1313442573167736909L).target(130337768582238148L,-4713535242151210179L,1313442573167736906L).optional(true).origin("1313442573167736909").done();
    // aggregations
    // Implemented interfaces are held as ordered InterfaceReference children (id
    // 2656571587264865491L), not as direct references. Each child wraps one required reference,
    // which gives an ordered, repeatable list.
    b.aggregate("implements",1313442573167736912L).target(130337768582238148L,-4713535242151210179L,2656571587264865491L).optional(true).ordered(true).multiple(true).origin("1313442573167736912").done();
    // The alias repeats the concept name. The editor shows this text, so renaming the concept does
    // not change it automatically.
    b.alias("Annotation");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForClassifier() {
    // Classifier.features holds Feature children in order. Since Feature is abstract, each child
    // is a Property, Containment or Reference.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Classifier",130337768582238148L,-4713535242151210179L,2656571587264860434L);
    // Abstract base of Annotation, Concept and Interface, which all name 2656571587264860434L in
    // super_.
    // The second flag marks the concept abstract, so only subconcepts such as Annotation, Concept
    // and Interface are instantiated. DataType, Feature, LanguageEntity and Link use the same
    // setting.
    b.class_(false, true, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264857616L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264860434");
    b.version(3);
    // Features are owned as ordered children. The target 2656571587264858085L is the abstract
    // Feature, so Property, Containment and Reference all fit.
    b.aggregate("features",2656571587264861371L).target(130337768582238148L,-4713535242151210179L,2656571587264858085L).optional(true).ordered(true).multiple(true).origin("2656571587264861371").done();
    b.alias("Classifier");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForConcept() {
    // Concept.extends is a single optional reference to Concept, while Concept.implements holds
    // InterfaceReference children. A concept has at most one superconcept but any number of
    // interfaces.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Concept",130337768582238148L,-4713535242151210179L,2656571587264861919L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264860434L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264861919");
    b.version(3);
    // properties
    b.property("abstract",2656571587264862414L).type(PrimitiveTypeId.BOOLEAN).origin("2656571587264862414").done();
    // Both flags are plain booleans with no default set here.
    b.property("partition",6461713321117308474L).type(PrimitiveTypeId.BOOLEAN).origin("6461713321117308474").done();
    b.associate("extends",2656571587264862780L).target(130337768582238148L,-4713535242151210179L,2656571587264861919L).optional(true).origin("2656571587264862780").done();
    b.aggregate("implements",2656571587264866539L).target(130337768582238148L,-4713535242151210179L,2656571587264865491L).optional(true).ordered(true).multiple(true).origin("2656571587264866539").done();
    b.alias("Concept");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForContainment() {
    // Containment and Reference add no features of their own. They differ from each other only by
    // concept id, while multiple and type come from Link.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Containment",130337768582238148L,-4713535242151210179L,2656571587264859782L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264859051L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264859782");
    b.version(3);
    b.alias("Containment");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForDataType() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","DataType",130337768582238148L,-4713535242151210179L,2656571587264872498L);
    b.class_(false, true, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264857616L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264872498");
    b.version(3);
    b.alias("DataType");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForEnumeration() {
    // Enumeration.literals accepts only EnumerationLiteral children, in order. An empty list is
    // allowed because the aggregation is optional.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Enumeration",130337768582238148L,-4713535242151210179L,2656571587264873280L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264872498L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264873280");
    b.version(3);
    b.aggregate("literals",2656571587264874244L).target(130337768582238148L,-4713535242151210179L,2656571587264873619L).optional(true).ordered(true).multiple(true).origin("2656571587264874244").done();
    b.alias("Enumeration");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForEnumerationLiteral() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","EnumerationLiteral",130337768582238148L,-4713535242151210179L,2656571587264873619L);
    b.class_(false, false, false);
    // 7434462380790650845L is IKeyed. This concept implements that interface and gets the STRING
    // "key" property from it.
    // EnumerationLiteral takes IKeyed as a parent and extends no concept here. That makes it keyed
    // without being a LanguageEntity, so it cannot sit in Language.entities.
    b.parent(130337768582238148L,-4713535242151210179L,7434462380790650845L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264873619");
    b.version(3);
    b.alias("EnumerationLiteral");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForFeature() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Feature",130337768582238148L,-4713535242151210179L,2656571587264858085L);
    // Feature gets IKeyed through parent(...) and has no super_ of its own. Link and Property
    // reach IKeyed only through Feature.
    b.class_(false, true, false);
    b.parent(130337768582238148L,-4713535242151210179L,7434462380790650845L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264858085");
    b.version(3);
    b.property("optional",2656571587264858528L).type(PrimitiveTypeId.BOOLEAN).origin("2656571587264858528").done();
    b.alias("Feature");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForIKeyed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","IKeyed",130337768582238148L,-4713535242151210179L,7434462380790650845L);
    // IKeyed is the one interface concept here. The concepts that use it list it through parent,
    // not super_.
    // This is declared as an interface, so other concepts attach it through parent(...), never
    // through super_.
    b.interface_();
    b.parent(-3554657779850784990L,-7236703803128771572L,1169194658468L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/7276100846624382581");
    b.version(3);
    b.property("key",2656571587264857353L).type(PrimitiveTypeId.STRING).origin("2656571587264857353").done();
    // The alias differs from the concept name "IKeyed", so editors show this text instead.
    // The alias is the presentation name and need not equal the concept name passed to the
    // builder.
    b.alias("NamespacedEntity");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForInterface() {
    // Interface.extends is an ordered list of InterfaceReference children rather than a direct
    // reference, so an interface can extend several interfaces.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Interface",130337768582238148L,-4713535242151210179L,2656571587264863094L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264860434L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264863094");
    b.version(3);
    b.aggregate("extends",2656571587264865653L).target(130337768582238148L,-4713535242151210179L,2656571587264865491L).optional(true).ordered(true).multiple(true).origin("2656571587264865653").done();
    b.alias("Interface");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForInterfaceReference() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","InterfaceReference",130337768582238148L,-4713535242151210179L,2656571587264865491L);
    b.class_(false, false, false);
    // No super_ or parent is set. This concept exists only to wrap one mandatory reference to an
    // Interface so the reference can sit in a multiple aggregation.
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264865491");
    b.version(3);
    // optional(false) makes the referenced Interface mandatory. Every entry in an "implements" or
    // "extends" list must resolve to one.
    b.associate("interface",2656571587264865492L).target(130337768582238148L,-4713535242151210179L,2656571587264863094L).optional(false).origin("2656571587264865492").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForLanguage() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Language",130337768582238148L,-4713535242151210179L,2656571587264869411L);
    // Language is the only concept created with the third class_ flag set.
    // Only the third flag is set, so Language is the one concept here that can be a root node of a
    // model.
    b.class_(false, false, true);
    b.parent(130337768582238148L,-4713535242151210179L,7434462380790650845L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264869411");
    b.version(3);
    b.property("version",2526956841135898600L).type(PrimitiveTypeId.INTEGER).origin("2526956841135898600").done();
    // Entities target the abstract LanguageEntity (2656571587264857616L), so both Classifier and
    // DataType subtypes can be children.
    b.aggregate("entities",2656571587264870511L).target(130337768582238148L,-4713535242151210179L,2656571587264857616L).optional(true).ordered(true).multiple(true).origin("2656571587264870511").done();
    // Dependencies are held as LanguageReference children, each carrying one required "language"
    // reference.
    // Dependencies are held as LanguageReference children, so the same target language may appear
    // more than once. Nothing here rejects duplicates.
    b.aggregate("dependsOn",2656571587264871163L).target(130337768582238148L,-4713535242151210179L,2656571587264871634L).optional(true).ordered(true).multiple(true).origin("2656571587264871163").done();
    b.alias("Language");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForLanguageEntity() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","LanguageEntity",130337768582238148L,-4713535242151210179L,2656571587264857616L);
    b.class_(false, true, false);
    b.parent(130337768582238148L,-4713535242151210179L,7434462380790650845L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264857616");
    b.version(3);
    b.alias("LanguageEntity");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForLanguageReference() {
    // This is the same wrapper pattern as InterfaceReference: one mandatory reference, here to a
    // Language, so that Language.dependsOn can hold many of them.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","LanguageReference",130337768582238148L,-4713535242151210179L,2656571587264871634L);
    b.class_(false, false, false);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264871634");
    b.version(3);
    b.associate("language",2656571587264871635L).target(130337768582238148L,-4713535242151210179L,2656571587264869411L).optional(false).origin("2656571587264871635").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForLink() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Link",130337768582238148L,-4713535242151210179L,2656571587264859051L);
    b.class_(false, true, false);
    // Link extends Feature, so Containment and Reference get "optional" from Feature and
    // "multiple" and "type" from here.
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264858085L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264859051");
    b.version(3);
    b.property("multiple",2656571587264859572L).type(PrimitiveTypeId.BOOLEAN).origin("2656571587264859572").done();
    // A link's type must be a Classifier, while Property.type below must be a DataType. Both are
    // required.
    // Link.type must be set and targets Classifier, so a link can point at concepts, interfaces or
    // annotations but not at data types.
    b.associate("type",2656571587264867894L).target(130337768582238148L,-4713535242151210179L,2656571587264860434L).optional(false).origin("2656571587264867894").done();
    b.alias("Link");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForPrimitiveType() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","PrimitiveType",130337768582238148L,-4713535242151210179L,2656571587264872967L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264872498L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264872967");
    b.version(3);
    b.alias("PrimitiveType");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForProperty() {
    // Property.type must be set and targets DataType, which keeps properties and links apart: a
    // property can never be typed by a classifier.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Property",130337768582238148L,-4713535242151210179L,2656571587264858738L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264858085L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264858738");
    b.version(3);
    b.associate("type",2656571587265467165L).target(130337768582238148L,-4713535242151210179L,2656571587264872498L).optional(false).origin("2656571587265467165").done();
    b.alias("Property");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForReference() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.m3","Reference",130337768582238148L,-4713535242151210179L,2656571587264860095L);
    b.class_(false, false, false);
    b.super_(130337768582238148L,-4713535242151210179L,2656571587264859051L);
    b.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264860095");
    b.version(3);
    b.alias("Reference");
    return b.create();
  }
}
