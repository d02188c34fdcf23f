package io.cyvania.mps.converter.lang.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Holds one descriptor per concept of this language plus its two enumerations. All of them are
 * built once, when the fields are initialised.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Each descriptor is built once, when the aspect is constructed; the creator methods are static
   * and read no fields, so the order of these initializers does not matter.
   */
  final ConceptDescriptor myConceptAPathConverter = createDescriptorForAPathConverter();
  final ConceptDescriptor myConceptConvertLanguageFromLionCore =
      createDescriptorForConvertLanguageFromLionCore();
  final ConceptDescriptor myConceptConvertLanguageToLionCore =
      createDescriptorForConvertLanguageToLionCore();
  final ConceptDescriptor myConceptExportInstanceToJson =
      createDescriptorForExportInstanceToJson();
  final ConceptDescriptor myConceptExportLanguageToJson =
      createDescriptorForExportLanguageToJson();
  final ConceptDescriptor myConceptExportMpsLanguageToJson =
      createDescriptorForExportMpsLanguageToJson();
  final ConceptDescriptor myConceptILanguageIdentityContainer =
      createDescriptorForILanguageIdentityContainer();
  final ConceptDescriptor myConceptILanguageReferenceContainer =
      createDescriptorForILanguageReferenceContainer();
  final ConceptDescriptor myConceptImportInstanceFromJson =
      createDescriptorForImportInstanceFromJson();
  final ConceptDescriptor myConceptImportLanguageFromJson =
      createDescriptorForImportLanguageFromJson();
  final ConceptDescriptor myConceptNodeRef = createDescriptorForNodeRef();
  final ConceptDescriptor myConceptTestContainer = createDescriptorForTestContainer();
  final EnumerationDescriptor myEnumerationInstanceExportScope =
      new EnumerationDescriptor_InstanceExportScope();
  final EnumerationDescriptor myEnumerationLanguageExportScope =
      new EnumerationDescriptor_LanguageExportScope();

  /**
   * Maps concept ids to dense indices 0 to 11, so lookups can use a switch instead of comparing
   * ids.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public StructureAspectDescriptor() {}

  /**
   * The aggregated languages are the ones whose concepts the builders below refer to: lang.smodel
   * for the identity container's children, io.cyvania.mps.m3 for the reference container's
   * children, and lang.core for the shared parent concept and the NodeRef and TestContainer
   * targets. Their id pairs must stay equal to the pairs used there.
   */
  public void reportDependencies(
      jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // Each language is given by its two-long id plus its name. lang.smodel and io.cyvania.mps.m3
    // are aggregated because the two container interfaces below declare children whose targets are
    // concepts of those languages.
    deps.extendedLanguage(
        -3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(
        8675788371017092295L, -9098312342032910879L, "jetbrains.mps.lang.smodel");
    deps.aggregatedLanguage(
        130337768582238148L, -4713535242151210179L, "io.cyvania.mps.m3");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    // Listed in the same order as the switch cases below. Arrays.asList returns a fixed-size list,
    // so callers cannot add or remove descriptors.
    // The list order follows the index order of getDescriptor, although callers get no lookup by
    // position from it.
    return Arrays.asList(
        myConceptAPathConverter,
        myConceptConvertLanguageFromLionCore,
        myConceptConvertLanguageToLionCore,
        myConceptExportInstanceToJson,
        myConceptExportLanguageToJson,
        myConceptExportMpsLanguageToJson,
        myConceptILanguageIdentityContainer,
        myConceptILanguageReferenceContainer,
        myConceptImportInstanceFromJson,
        myConceptImportLanguageFromJson,
        myConceptNodeRef,
        myConceptTestContainer);
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // The cases are the indices LanguageConceptSwitch assigns; any
    // concept id this language does not declare falls to the default and yields null.
    // Each case is the constant of LanguageConceptSwitch for the index that myIndexSwitch gives the
    // same concept, so the cases follow the switch when the concepts are reordered. An id that the
    // switch does not recognise falls to default and yields null.
    switch (this.myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.APathConverter:
        return this.myConceptAPathConverter;
      case LanguageConceptSwitch.ConvertLanguageFromLionCore:
        return this.myConceptConvertLanguageFromLionCore;
      case LanguageConceptSwitch.ConvertLanguageToLionCore:
        return this.myConceptConvertLanguageToLionCore;
      case LanguageConceptSwitch.ExportInstanceToJson:
        return this.myConceptExportInstanceToJson;
      case LanguageConceptSwitch.ExportLanguageToJson:
        return this.myConceptExportLanguageToJson;
      case LanguageConceptSwitch.ExportMpsLanguageToJson:
        return this.myConceptExportMpsLanguageToJson;
      case LanguageConceptSwitch.ILanguageIdentityContainer:
        return this.myConceptILanguageIdentityContainer;
      case LanguageConceptSwitch.ILanguageReferenceContainer:
        return this.myConceptILanguageReferenceContainer;
      case LanguageConceptSwitch.ImportInstanceFromJson:
        return this.myConceptImportInstanceFromJson;
      case LanguageConceptSwitch.ImportLanguageFromJson:
        return this.myConceptImportLanguageFromJson;
      case LanguageConceptSwitch.NodeRef:
        return this.myConceptNodeRef;
      case LanguageConceptSwitch.TestContainer:
        return this.myConceptTestContainer;
      default:
        return null;
    }
  }

  /**
   * Both enumerations are created once per descriptor instance in the field initializers.
   */
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(myEnumerationInstanceExportScope, myEnumerationLanguageExportScope);
  }

  /**
   * Gives the same index that getDescriptor switches on, but looked up from a concept object
   * instead of an id.
   */
  int internalIndex(SAbstractConcept concept) {
    // Uses the same index space as getDescriptor, so the result lines up with its cases.
    return this.myIndexSwitch.index(concept);
  }

  private static ConceptDescriptor createDescriptorForAPathConverter() {
    // The arguments are the language name, the concept name, this language's two-part id and the
    // concept id. The same concept id appears in the origin suffix and in the super_ calls of
    // subconcepts, so changing it breaks those references.
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "APathConverter",
            -7498726969356238018L,
            -8276691455509188275L,
            5028875375328515028L);
    // The flags are final, abstract, rootable: APathConverter is abstract, so only its subconcepts
    // can be created, and the concrete exporters and importers inherit its "path" property through
    // super_.
    // The flags are final, abstract and rootable. This concept is abstract and cannot be a root,
    // so only its subconcepts are instantiated.
    builder.class_(false, true, false);
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/5028875375328515028");
    builder.version(3);
    // The id passed to property() and the origin string carry the same number; keep them equal
    // when editing.
    builder
        .property("path", 5028875375328515031L)
        .type(PrimitiveTypeId.STRING)
        .origin("5028875375328515031")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForConvertLanguageFromLionCore() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ConvertLanguageFromLionCore",
            -7498726969356238018L,
            -8276691455509188275L,
            755186209566485507L);
    // Concrete and rootable, like the other converter concepts; it gets its "languages" children
    // from the interface passed to the second parent() call.
    builder.class_(false, false, true);
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    // The third long is the id of ILanguageReferenceContainer from this language, so the child
    // target here comes from io.cyvania.mps.m3.
    // The second parent is ILanguageReferenceContainer, looked up by its concept id
    // 8551466651976017244, so this concept inherits that container's "languages" children.
    builder.parent(-7498726969356238018L, -8276691455509188275L, 8551466651976017244L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/755186209566485507");
    builder.version(3);
    builder.alias("Convert Language from LionCore");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForConvertLanguageToLionCore() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ConvertLanguageToLionCore",
            -7498726969356238018L,
            -8276691455509188275L,
            5066961138993480707L);
    builder.class_(false, false, true);
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    // The third long is the id of ILanguageIdentityContainer, whose "languages" children target a
    // lang.smodel concept.
    // The second parent is ILanguageIdentityContainer, looked up by concept id
    // 1622443184644647655.
    builder.parent(-7498726969356238018L, -8276691455509188275L, 1622443184644647655L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/5066961138993480707");
    builder.version(3);
    builder.alias("Convert Language to LionCore");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForExportInstanceToJson() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ExportInstanceToJson",
            -7498726969356238018L,
            -8276691455509188275L,
            3631234780355716573L);
    builder.class_(false, false, true);
    // The super concept is APathConverter, looked up by id 5028875375328515028, so this concept
    // inherits its "path" property; class_ above makes it concrete and rootable.
    builder.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/3631234780355716573");
    builder.version(3);
    // The data type id uses this language's two longs, so it has to name an enumeration registered
    // in getDataTypeDescriptors; the two "scope" properties point at different data type ids.
    // The property type is a data type of this language, referred to by language id plus data type
    // id.
    builder
        .property("scope", 3631234780355961878L)
        .type(
            MetaIdFactory.dataTypeId(
                -7498726969356238018L, -8276691455509188275L, 3631234780355962323L))
        .origin("3631234780355961878")
        .done();
    builder
        .property("exportUnconvertedParentIds", 431394310322859843L)
        .type(PrimitiveTypeId.BOOLEAN)
        .origin("431394310322859843")
        .done();
    builder
        .property("exportComputedProperties", 431394310322869833L)
        .type(PrimitiveTypeId.BOOLEAN)
        .origin("431394310322869833")
        .done();
    // The target id is NodeRef's concept id, so each entry is a NodeRef; the list may be empty and
    // its order is kept.
    // The children are NodeRef nodes, looked up by id 3631234780355719700. There can be zero or
    // more, and their order is kept.
    builder
        .aggregate("instances", 3631234780355719074L)
        .target(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("3631234780355719074")
        .done();
    builder.alias("Export Instance to JSON");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForExportLanguageToJson() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ExportLanguageToJson",
            -7498726969356238018L,
            -8276691455509188275L,
            8551466651976015093L);
    builder.class_(false, false, true);
    builder.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    // Inherits "path" from APathConverter and the m3-typed "languages" children from
    // ILanguageReferenceContainer.
    builder.parent(-7498726969356238018L, -8276691455509188275L, 8551466651976017244L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/8551466651976015093");
    builder.version(3);
    builder.alias("Export Language to JSON");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForExportMpsLanguageToJson() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ExportMpsLanguageToJson",
            -7498726969356238018L,
            -8276691455509188275L,
            1622443184644647418L);
    builder.class_(false, false, true);
    builder.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    // Inherits "path" from APathConverter and the lang.smodel-typed "languages" children from
    // ILanguageIdentityContainer.
    builder.parent(-7498726969356238018L, -8276691455509188275L, 1622443184644647655L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/1622443184644647418");
    builder.version(3);
    builder
        .property("scope", 548682208089002477L)
        .type(
            MetaIdFactory.dataTypeId(
                -7498726969356238018L, -8276691455509188275L, 548682208088995930L))
        .origin("548682208089002477")
        .done();
    builder.alias("Export MPS Language to JSON");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForILanguageIdentityContainer() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ILanguageIdentityContainer",
            -7498726969356238018L,
            -8276691455509188275L,
            1622443184644647655L);
    builder.interface_();
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/1622443184644647655");
    builder.version(3);
    // Both container interfaces use the role name "languages" but different link ids and target
    // concepts, so the id rather than the name tells them apart.
    // The identity and reference containers both name their role "languages", but with different
    // link ids and target languages. A concept that implements both would get two roles with the
    // same name.
    builder
        .aggregate("languages", 5066961138993587939L)
        .target(8675788371017092295L, -9098312342032910879L, 3542851458883437336L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("5066961138993587939")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForILanguageReferenceContainer() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ILanguageReferenceContainer",
            -7498726969356238018L,
            -8276691455509188275L,
            8551466651976017244L);
    builder.interface_();
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/8551466651976017244");
    builder.version(3);
    builder
        .aggregate("languages", 755186209566487256L)
        .target(130337768582238148L, -4713535242151210179L, 2656571587264871634L)
        .optional(true)
        .ordered(true)
        .multiple(true)
        .origin("755186209566487256")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForImportInstanceFromJson() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ImportInstanceFromJson",
            -7498726969356238018L,
            -8276691455509188275L,
            5028875375328515023L);
    builder.class_(false, false, true);
    builder.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/5028875375328515023");
    builder.version(3);
    builder.alias("Import Instance from JSON");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForImportLanguageFromJson() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "ImportLanguageFromJson",
            -7498726969356238018L,
            -8276691455509188275L,
            630989536496859751L);
    builder.class_(false, false, true);
    builder.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/630989536496859751");
    builder.version(3);
    builder.alias("Import Language from JSON");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForNodeRef() {
    ConceptDescriptorBuilder2 builder =
        new ConceptDescriptorBuilder2(
            "io.cyvania.mps.converter.lang",
            "NodeRef",
            -7498726969356238018L,
            -8276691455509188275L,
            3631234780355719700L);
    // Neither final, abstract nor rootable: a NodeRef exists only as a child, as in
    // ExportInstanceToJson's "instances".
    // Neither abstract nor rootable, so NodeRef nodes exist only as children, for example under
    // ExportInstanceToJson.
    builder.class_(false, false, false);
    builder.origin(
        "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/3631234780355719700");
    builder.version(3);
    // The reference is required (optional false); its target concept belongs to
    // jetbrains.mps.lang.core.
    // The reference is required (optional(false)), so every NodeRef must point at a node of the
    // lang.core target concept.
    builder
        .associate("target", 3631234780355720143L)
        .target(-3554657779850784990L, -7236703803128771572L, 1133920641626L)
        .optional(false)
        .origin("3631234780355720143")
        .done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForTestContainer() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "TestContainer", -7498726969356238018L, -8276691455509188275L, 4759305942578991535L);
    b.class_(false, false, true);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/4759305942578991535");
    b.version(3);
    // The children use the same lang.core target concept as NodeRef. The role allows zero or more
    // and keeps their order.
    b.aggregate("contents", 4759305942578991952L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(true).origin("4759305942578991952").done();
    return b.create();
  }
}
