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
 * Holds one descriptor per concept of this language plus its single enumeration. All of them are
 * built once, when the fields are initialised.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /*package*/ final ConceptDescriptor myConceptAPathConverter = createDescriptorForAPathConverter();
  /*package*/ final ConceptDescriptor myConceptConvertLanguageFromLionCore = createDescriptorForConvertLanguageFromLionCore();
  /*package*/ final ConceptDescriptor myConceptConvertLanguageToLionCore = createDescriptorForConvertLanguageToLionCore();
  /*package*/ final ConceptDescriptor myConceptExportInstanceToJson = createDescriptorForExportInstanceToJson();
  /*package*/ final ConceptDescriptor myConceptExportLanguageToJson = createDescriptorForExportLanguageToJson();
  /*package*/ final ConceptDescriptor myConceptExportMpsLanguageToJson = createDescriptorForExportMpsLanguageToJson();
  /*package*/ final ConceptDescriptor myConceptILanguageIdentityContainer = createDescriptorForILanguageIdentityContainer();
  /*package*/ final ConceptDescriptor myConceptILanguageReferenceContainer = createDescriptorForILanguageReferenceContainer();
  /*package*/ final ConceptDescriptor myConceptImportInstanceFromJson = createDescriptorForImportInstanceFromJson();
  /*package*/ final ConceptDescriptor myConceptImportLanguageFromJson = createDescriptorForImportLanguageFromJson();
  /*package*/ final ConceptDescriptor myConceptNodeRef = createDescriptorForNodeRef();
  /*package*/ final ConceptDescriptor myConceptTestContainer = createDescriptorForTestContainer();
  
  /*package*/ final EnumerationDescriptor myEnumerationExportScope = new EnumerationDescriptor_ExportScope();
  
  /**
   * Maps concept ids to dense indices 0 to 11, so lookups can use a switch instead of comparing
   * ids.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  /**
   * The aggregated languages are the ones whose concepts the builders below refer to: lang.smodel
   * for the identity container's children, io.cyvania.mps.m3 for the reference container's
   * children, and lang.core for the shared parent concept and the NodeRef and TestContainer
   * targets. Their id pairs must stay equal to the pairs used there.
   */
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(8675788371017092295L, -9098312342032910879L, "jetbrains.mps.lang.smodel");
    deps.aggregatedLanguage(130337768582238148L, -4713535242151210179L, "io.cyvania.mps.m3");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    // The list order follows the index order of getDescriptor, although callers get no lookup by
    // position from it.
    return Arrays.asList(myConceptAPathConverter, myConceptConvertLanguageFromLionCore, myConceptConvertLanguageToLionCore, myConceptExportInstanceToJson, myConceptExportLanguageToJson, myConceptExportMpsLanguageToJson, myConceptILanguageIdentityContainer, myConceptILanguageReferenceContainer, myConceptImportInstanceFromJson, myConceptImportLanguageFromJson, myConceptNodeRef, myConceptTestContainer);
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Each case number must match the index that myIndexSwitch gives the same concept, so
    // reordering the concepts means updating these cases and the switch together. An id that the
    // switch does not recognise falls to default and yields null.
    switch (myIndexSwitch.index(id)) {
      case 0:
        return myConceptAPathConverter;
      case 1:
        return myConceptConvertLanguageFromLionCore;
      case 2:
        return myConceptConvertLanguageToLionCore;
      case 3:
        return myConceptExportInstanceToJson;
      case 4:
        return myConceptExportLanguageToJson;
      case 5:
        return myConceptExportMpsLanguageToJson;
      case 6:
        return myConceptILanguageIdentityContainer;
      case 7:
        return myConceptILanguageReferenceContainer;
      case 8:
        return myConceptImportInstanceFromJson;
      case 9:
        return myConceptImportLanguageFromJson;
      case 10:
        return myConceptNodeRef;
      case 11:
        return myConceptTestContainer;
      default:
        return null;
    }
  }

  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(myEnumerationExportScope);
  }

  /*package*/ int internalIndex(SAbstractConcept c) {
    // Uses the same index space as getDescriptor, so the result lines up with its cases.
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForAPathConverter() {
    // The arguments are the language name, the concept name, this language's two-part id and the
    // concept id. The same concept id appears in the origin suffix and in the super_ calls of
    // subconcepts, so changing it breaks those references.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "APathConverter", -7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    // The flags are final, abstract and rootable. This concept is abstract and cannot be a root,
    // so only its subconcepts are instantiated.
    b.class_(false, true, false);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/5028875375328515028");
    b.version(3);
    b.property("path", 5028875375328515031L).type(PrimitiveTypeId.STRING).origin("5028875375328515031").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForConvertLanguageFromLionCore() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ConvertLanguageFromLionCore", -7498726969356238018L, -8276691455509188275L, 755186209566485507L);
    b.class_(false, false, true);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    // The second parent is ILanguageReferenceContainer, looked up by its concept id
    // 8551466651976017244, so this concept inherits that container's "languages" children.
    b.parent(-7498726969356238018L, -8276691455509188275L, 8551466651976017244L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/755186209566485507");
    b.version(3);
    b.alias("Convert Language from LionCore");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForConvertLanguageToLionCore() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ConvertLanguageToLionCore", -7498726969356238018L, -8276691455509188275L, 5066961138993480707L);
    b.class_(false, false, true);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    // The second parent is ILanguageIdentityContainer, looked up by concept id
    // 1622443184644647655.
    b.parent(-7498726969356238018L, -8276691455509188275L, 1622443184644647655L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/5066961138993480707");
    b.version(3);
    b.alias("Convert Language to LionCore");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForExportInstanceToJson() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ExportInstanceToJson", -7498726969356238018L, -8276691455509188275L, 3631234780355716573L);
    b.class_(false, false, true);
    // The super concept is APathConverter, looked up by id 5028875375328515028, so this concept
    // inherits its "path" property and becomes concrete and rootable.
    b.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/3631234780355716573");
    b.version(3);
    // The property type is a data type of this language, referred to by language id plus data type
    // id.
    b.property("scope", 3631234780355961878L).type(MetaIdFactory.dataTypeId(-7498726969356238018L, -8276691455509188275L, 3631234780355962323L)).origin("3631234780355961878").done();
    // The children are NodeRef nodes, looked up by id 3631234780355719700. There can be zero or
    // more, and their order is kept.
    b.aggregate("instances", 3631234780355719074L).target(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L).optional(true).ordered(true).multiple(true).origin("3631234780355719074").done();
    b.alias("Export Instance to JSON");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForExportLanguageToJson() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ExportLanguageToJson", -7498726969356238018L, -8276691455509188275L, 8551466651976015093L);
    b.class_(false, false, true);
    b.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    b.parent(-7498726969356238018L, -8276691455509188275L, 8551466651976017244L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/8551466651976015093");
    b.version(3);
    b.alias("Export Language to JSON");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForExportMpsLanguageToJson() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ExportMpsLanguageToJson", -7498726969356238018L, -8276691455509188275L, 1622443184644647418L);
    b.class_(false, false, true);
    b.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    b.parent(-7498726969356238018L, -8276691455509188275L, 1622443184644647655L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/1622443184644647418");
    b.version(3);
    b.alias("Export MPS Language to JSON");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForILanguageIdentityContainer() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ILanguageIdentityContainer", -7498726969356238018L, -8276691455509188275L, 1622443184644647655L);
    b.interface_();
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/1622443184644647655");
    b.version(3);
    // The identity and reference containers both name their role "languages", but with different
    // link ids and target languages. A concept that implements both would get two roles with the
    // same name.
    b.aggregate("languages", 5066961138993587939L).target(8675788371017092295L, -9098312342032910879L, 3542851458883437336L).optional(true).ordered(true).multiple(true).origin("5066961138993587939").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForILanguageReferenceContainer() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ILanguageReferenceContainer", -7498726969356238018L, -8276691455509188275L, 8551466651976017244L);
    b.interface_();
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/8551466651976017244");
    b.version(3);
    b.aggregate("languages", 755186209566487256L).target(130337768582238148L, -4713535242151210179L, 2656571587264871634L).optional(true).ordered(true).multiple(true).origin("755186209566487256").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForImportInstanceFromJson() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ImportInstanceFromJson", -7498726969356238018L, -8276691455509188275L, 5028875375328515023L);
    b.class_(false, false, true);
    b.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/5028875375328515023");
    b.version(3);
    b.alias("Import Instance from JSON");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForImportLanguageFromJson() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "ImportLanguageFromJson", -7498726969356238018L, -8276691455509188275L, 630989536496859751L);
    b.class_(false, false, true);
    b.super_(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/630989536496859751");
    b.version(3);
    b.alias("Import Language from JSON");
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForNodeRef() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.lang", "NodeRef", -7498726969356238018L, -8276691455509188275L, 3631234780355719700L);
    // Neither abstract nor rootable, so NodeRef nodes exist only as children, for example under
    // ExportInstanceToJson.
    b.class_(false, false, false);
    b.origin("r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/3631234780355719700");
    b.version(3);
    // The reference is required (optional(false)), so every NodeRef must point at a node of the
    // lang.core target concept.
    b.associate("target", 3631234780355720143L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(false).origin("3631234780355720143").done();
    return b.create();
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
