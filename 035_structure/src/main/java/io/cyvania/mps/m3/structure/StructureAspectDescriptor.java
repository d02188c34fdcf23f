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
 * This describes every concept of the io.cyvania.mps.m3 language. All concepts share the same pair
 * of leading longs, which identify the language, and differ only in the third long, which
 * identifies the concept.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Each field is built once per instance, in declaration order. The factory methods are static
   * and read no fields, so their order carries no dependency.
   */
  final ConceptDescriptor myConceptAnnotation = createDescriptorForAnnotation();
  final ConceptDescriptor myConceptClassifier = createDescriptorForClassifier();
  final ConceptDescriptor myConceptConcept = createDescriptorForConcept();
  final ConceptDescriptor myConceptContainment = createDescriptorForContainment();
  final ConceptDescriptor myConceptDataType = createDescriptorForDataType();
  final ConceptDescriptor myConceptEnumeration = createDescriptorForEnumeration();
  final ConceptDescriptor myConceptEnumerationLiteral = createDescriptorForEnumerationLiteral();
  final ConceptDescriptor myConceptFeature = createDescriptorForFeature();
  final ConceptDescriptor myConceptIKeyed = createDescriptorForIKeyed();
  final ConceptDescriptor myConceptInterface = createDescriptorForInterface();
  final ConceptDescriptor myConceptInterfaceReference = createDescriptorForInterfaceReference();
  final ConceptDescriptor myConceptLanguage = createDescriptorForLanguage();
  final ConceptDescriptor myConceptLanguageEntity = createDescriptorForLanguageEntity();
  final ConceptDescriptor myConceptLanguageReference = createDescriptorForLanguageReference();
  final ConceptDescriptor myConceptLink = createDescriptorForLink();
  final ConceptDescriptor myConceptPrimitiveType = createDescriptorForPrimitiveType();
  final ConceptDescriptor myConceptProperty = createDescriptorForProperty();
  final ConceptDescriptor myConceptReference = createDescriptorForReference();
  /**
   * The pattern ".*" is the only constraint on the value, so no JSON syntax is checked at this
   * level.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeJSON = new ConstrainedStringDatatypeDescriptorImpl(130337768582238148L, -4713535242151210179L, 3631234780363744558L, "JSON", "r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/3631234780363744558", ".*");

  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // The ids here match the parent passed for IKeyed, which comes from jetbrains.mps.lang.core.
    // That cross-language parent is why the dependency is declared.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    // This lists the same eighteen descriptors as the switch in getDescriptor. A concept added in
    // one place and not the other becomes unreachable by one lookup path.
    return Arrays.asList(myConceptAnnotation, myConceptClassifier, myConceptConcept, myConceptContainment, myConceptDataType, myConceptEnumeration, myConceptEnumerationLiteral, myConceptFeature, myConceptIKeyed, myConceptInterface, myConceptInterfaceReference, myConceptLanguage, myConceptLanguageEntity, myConceptLanguageReference, myConceptLink, myConceptPrimitiveType, myConceptProperty, myConceptReference);
  }

  @Override
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // The case numbers must match the index myIndexSwitch assigns to each concept id. Adding,
    // removing or reordering a concept means updating both, or ids resolve to the wrong
    // descriptor.
    switch (myIndexSwitch.index(id)) {
      case 0:
        return myConceptAnnotation;
      case 1:
        return myConceptClassifier;
      case 2:
        return myConceptConcept;
      case 3:
        return myConceptContainment;
      case 4:
        return myConceptDataType;
      case 5:
        return myConceptEnumeration;
      case 6:
        return myConceptEnumerationLiteral;
      case 7:
        return myConceptFeature;
      case 8:
        return myConceptIKeyed;
      case 9:
        return myConceptInterface;
      case 10:
        return myConceptInterfaceReference;
      case 11:
        return myConceptLanguage;
      case 12:
        return myConceptLanguageEntity;
      case 13:
        return myConceptLanguageReference;
      case 14:
        return myConceptLink;
      case 15:
        return myConceptPrimitiveType;
      case 16:
        return myConceptProperty;
      case 17:
        return myConceptReference;
    }
    // Any index outside 0..17 falls through to here, so an id from another language yields null
    // rather than an exception.
    return null;
  }

  @Override
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(myCSDatatypeJSON);
  }

  /**
   * This uses the same index as getDescriptor, so callers can rely on it matching the switch cases
   * above.
   */
  int internalIndex(SAbstractConcept concept) {
    return myIndexSwitch.index(concept);
  }

  private static ConceptDescriptor createDescriptorForAnnotation() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Annotation", 130337768582238148L, -4713535242151210179L, 1313442573167736906L);
    // The first flag is never set in this file, so every concept here can be extended further.
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Classifier", 130337768582238148L, -4713535242151210179L, 2656571587264860434L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/1313442573167736906");
    // Every descriptor uses the same version number. A change made to one concept's shape without
    // changing its version here leaves the descriptors inconsistent with one another.
    builder.version(2);

    // associations
    builder.associate("annotates", 1313442573167736907L).target(130337768582238148L, -4713535242151210179L, 2656571587264860434L).optional(true).origin("1313442573167736907").done();
    // Annotation.extends targets Annotation itself, so an annotation can extend at most one other
    // annotation. Leaving it unset is allowed.
    builder.associate("extends", 1313442573167736909L).target(130337768582238148L, -4713535242151210179L, 1313442573167736906L).optional(true).origin("1313442573167736909").done();

    // aggregations
    builder.aggregate("implements", 1313442573167736912L).target(130337768582238148L, -4713535242151210179L, 2656571587264865491L).optional(true).ordered(true).multiple(true).origin("1313442573167736912").done();

    // The alias repeats the concept name. The editor shows this text, so renaming the concept does
    // not change it automatically.
    builder.alias("Annotation");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForClassifier() {
    // Classifier.features holds Feature children in order. Since Feature is abstract, each child
    // is a Property, Containment or Reference.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Classifier", 130337768582238148L, -4713535242151210179L, 2656571587264860434L);
    // The second flag marks the concept abstract, so only subconcepts such as Annotation, Concept
    // and Interface are instantiated. DataType, Feature, LanguageEntity and Link use the same
    // setting.
    builder.class_(false, true, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.LanguageEntity", 130337768582238148L, -4713535242151210179L, 2656571587264857616L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264860434");
    builder.version(2);

    // aggregations
    builder.aggregate("features", 2656571587264861371L).target(130337768582238148L, -4713535242151210179L, 2656571587264858085L).optional(true).ordered(true).multiple(true).origin("2656571587264861371").done();

    builder.alias("Classifier");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForConcept() {
    // Concept.extends is a single optional reference to Concept, while Concept.implements holds
    // InterfaceReference children. A concept has at most one superconcept but any number of
    // interfaces.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Concept", 130337768582238148L, -4713535242151210179L, 2656571587264861919L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Classifier", 130337768582238148L, -4713535242151210179L, 2656571587264860434L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264861919");
    builder.version(2);

    // properties
    builder.property("abstract", 2656571587264862414L).type(PrimitiveTypeId.BOOLEAN).origin("2656571587264862414").done();
    // Both flags are plain booleans with no default set here.
    builder.property("partition", 6461713321117308474L).type(PrimitiveTypeId.BOOLEAN).origin("6461713321117308474").done();

    // associations
    builder.associate("extends", 2656571587264862780L).target(130337768582238148L, -4713535242151210179L, 2656571587264861919L).optional(true).origin("2656571587264862780").done();

    // aggregations
    builder.aggregate("implements", 2656571587264866539L).target(130337768582238148L, -4713535242151210179L, 2656571587264865491L).optional(true).ordered(true).multiple(true).origin("2656571587264866539").done();

    builder.alias("Concept");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForContainment() {
    // Containment and Reference add no features of their own. They differ from each other only by
    // concept id, while multiple and type come from Link.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Containment", 130337768582238148L, -4713535242151210179L, 2656571587264859782L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Link", 130337768582238148L, -4713535242151210179L, 2656571587264859051L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264859782");
    builder.version(2);

    builder.alias("Containment");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForDataType() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "DataType", 130337768582238148L, -4713535242151210179L, 2656571587264872498L);
    builder.class_(false, true, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.LanguageEntity", 130337768582238148L, -4713535242151210179L, 2656571587264857616L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264872498");
    builder.version(2);

    builder.alias("DataType");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForEnumeration() {
    // Enumeration.literals accepts only EnumerationLiteral children, in order. An empty list is
    // allowed because the aggregation is optional.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Enumeration", 130337768582238148L, -4713535242151210179L, 2656571587264873280L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.DataType", 130337768582238148L, -4713535242151210179L, 2656571587264872498L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264873280");
    builder.version(2);

    // aggregations
    builder.aggregate("literals", 2656571587264874244L).target(130337768582238148L, -4713535242151210179L, 2656571587264873619L).optional(true).ordered(true).multiple(true).origin("2656571587264874244").done();

    builder.alias("Enumeration");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForEnumerationLiteral() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "EnumerationLiteral", 130337768582238148L, -4713535242151210179L, 2656571587264873619L);
    // EnumerationLiteral takes IKeyed as a parent and extends no concept here. That makes it keyed
    // without being a LanguageEntity, so it cannot sit in Language.entities.
    builder.class_(false, false, false);
    // super
    builder.parent(130337768582238148L, -4713535242151210179L, 7434462380790650845L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264873619");
    builder.version(2);

    builder.alias("EnumerationLiteral");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForFeature() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Feature", 130337768582238148L, -4713535242151210179L, 2656571587264858085L);
    // Feature gets IKeyed through parent(...) and has no super_ of its own. Link and Property
    // reach IKeyed only through Feature.
    builder.class_(false, true, false);
    // super
    builder.parent(130337768582238148L, -4713535242151210179L, 7434462380790650845L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264858085");
    builder.version(2);

    // properties
    builder.property("optional", 2656571587264858528L).type(PrimitiveTypeId.BOOLEAN).origin("2656571587264858528").done();

    builder.alias("Feature");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForIKeyed() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "IKeyed", 130337768582238148L, -4713535242151210179L, 7434462380790650845L);
    // This is declared as an interface, so other concepts attach it through parent(...), never
    // through super_.
    builder.interface_();
    // super
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/7276100846624382581");
    builder.version(2);

    // properties
    builder.property("key", 2656571587264857353L).type(PrimitiveTypeId.STRING).origin("2656571587264857353").done();

    // The alias is the presentation name and need not equal the concept name passed to the
    // builder.
    builder.alias("NamespacedEntity");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForInterface() {
    // Interface.extends is an ordered list of InterfaceReference children rather than a direct
    // reference, so an interface can extend several interfaces.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Interface", 130337768582238148L, -4713535242151210179L, 2656571587264863094L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Classifier", 130337768582238148L, -4713535242151210179L, 2656571587264860434L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264863094");
    builder.version(2);

    // aggregations
    builder.aggregate("extends", 2656571587264865653L).target(130337768582238148L, -4713535242151210179L, 2656571587264865491L).optional(true).ordered(true).multiple(true).origin("2656571587264865653").done();

    builder.alias("Interface");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForInterfaceReference() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "InterfaceReference", 130337768582238148L, -4713535242151210179L, 2656571587264865491L);
    builder.class_(false, false, false);
    // No super_ or parent is set. This concept exists only to wrap one mandatory reference to an
    // Interface so the reference can sit in a multiple aggregation.
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264865491");
    builder.version(2);

    // associations
    builder.associate("interface", 2656571587264865492L).target(130337768582238148L, -4713535242151210179L, 2656571587264863094L).optional(false).origin("2656571587264865492").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForLanguage() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Language", 130337768582238148L, -4713535242151210179L, 2656571587264869411L);
    // Only the third flag is set, so Language is the one concept here that can be a root node of a
    // model.
    builder.class_(false, false, true);
    // super
    builder.parent(130337768582238148L, -4713535242151210179L, 7434462380790650845L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264869411");
    builder.version(2);

    // properties
    builder.property("version", 2526956841135898600L).type(PrimitiveTypeId.INTEGER).origin("2526956841135898600").done();

    // aggregations
    builder.aggregate("entities", 2656571587264870511L).target(130337768582238148L, -4713535242151210179L, 2656571587264857616L).optional(true).ordered(true).multiple(true).origin("2656571587264870511").done();
    // Dependencies are held as LanguageReference children, so the same target language may appear
    // more than once. Nothing here rejects duplicates.
    builder.aggregate("dependsOn", 2656571587264871163L).target(130337768582238148L, -4713535242151210179L, 2656571587264871634L).optional(true).ordered(true).multiple(true).origin("2656571587264871163").done();

    builder.alias("Language");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForLanguageEntity() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "LanguageEntity", 130337768582238148L, -4713535242151210179L, 2656571587264857616L);
    builder.class_(false, true, false);
    // super
    builder.parent(130337768582238148L, -4713535242151210179L, 7434462380790650845L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264857616");
    builder.version(2);

    builder.alias("LanguageEntity");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForLanguageReference() {
    // This is the same wrapper pattern as InterfaceReference: one mandatory reference, here to a
    // Language, so that Language.dependsOn can hold many of them.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "LanguageReference", 130337768582238148L, -4713535242151210179L, 2656571587264871634L);
    builder.class_(false, false, false);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264871634");
    builder.version(2);

    // associations
    builder.associate("language", 2656571587264871635L).target(130337768582238148L, -4713535242151210179L, 2656571587264869411L).optional(false).origin("2656571587264871635").done();

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForLink() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Link", 130337768582238148L, -4713535242151210179L, 2656571587264859051L);
    // Link.type must be set and targets Classifier, so a link can point at concepts, interfaces or
    // annotations but not at data types.
    builder.class_(false, true, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Feature", 130337768582238148L, -4713535242151210179L, 2656571587264858085L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264859051");
    builder.version(2);

    // properties
    builder.property("multiple", 2656571587264859572L).type(PrimitiveTypeId.BOOLEAN).origin("2656571587264859572").done();

    // associations
    builder.associate("type", 2656571587264867894L).target(130337768582238148L, -4713535242151210179L, 2656571587264860434L).optional(false).origin("2656571587264867894").done();

    builder.alias("Link");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForPrimitiveType() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "PrimitiveType", 130337768582238148L, -4713535242151210179L, 2656571587264872967L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.DataType", 130337768582238148L, -4713535242151210179L, 2656571587264872498L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264872967");
    builder.version(2);

    builder.alias("PrimitiveType");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForProperty() {
    // Property.type must be set and targets DataType, which keeps properties and links apart: a
    // property can never be typed by a classifier.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Property", 130337768582238148L, -4713535242151210179L, 2656571587264858738L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Feature", 130337768582238148L, -4713535242151210179L, 2656571587264858085L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264858738");
    builder.version(2);

    // associations
    builder.associate("type", 2656571587265467165L).target(130337768582238148L, -4713535242151210179L, 2656571587264872498L).optional(false).origin("2656571587265467165").done();

    builder.alias("Property");

    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForReference() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.m3", "Reference", 130337768582238148L, -4713535242151210179L, 2656571587264860095L);
    builder.class_(false, false, false);
    // super
    builder.super_("io.cyvania.mps.m3.structure.Link", 130337768582238148L, -4713535242151210179L, 2656571587264859051L);
    builder.origin("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)/2656571587264860095");
    builder.version(2);

    builder.alias("Reference");

    return builder.create();
  }
}
