/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.structure.structure;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

/**
 * The declarations of a language's structure: concepts and interfaces with their properties and
 * links, data types, attribute infos. Ids are MPS's where the project names them; the few that it
 * never names (marked "own") are the stand-in's.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  static final long LANG_HIGH = -4094437568663370681L;
  static final long LANG_LOW = -8968368868337559369L;
  private static final long CORE_HIGH = -3554657779850784990L;
  private static final long CORE_LOW = -7236703803128771572L;
  private static final String NAMESPACE = "jetbrains.mps.lang.structure";
  static final String ORIGIN = "r:00000000-0000-4000-0000-011c89590292(jetbrains.mps.lang.structure.structure)/";

  private static final long BASE_CONCEPT = 1133920641626L;
  private static final long INAMED_CONCEPT = 1169194658468L;
  private static final long NODE_ATTRIBUTE = 3364660638048049748L;

  private static final long STRUCTURE_ELEMENT = 1588368162880706270L;
  private static final long ABSTRACT_CONCEPT_DECLARATION = 1169125787135L;
  private static final long CONCEPT_DECLARATION = 1071489090640L;
  private static final long PROPERTY_DECLARATION = 1071489288299L;
  private static final long LINK_DECLARATION = 1071489288298L;
  private static final long DATA_TYPE_DECLARATION = 1082978164218L;
  private static final long ENUMERATION_MEMBER_DECLARATION = 3348158742936976480L;
  private static final long ATTRIBUTED_CONCEPT = 6054523464627964745L;
  private static final long LINK_METACLASS = 1084199179703L;
  // own ids
  static final long AGGREGATION = 1L;
  private static final long INTERFACE_CONCEPT_DECLARATION = 2L;
  private static final long INTERFACE_EXTENDS = 3L;
  private static final long INTERFACE_CONCEPT_REFERENCE = 4L;
  private static final long INTFC = 5L;
  private static final long DATA_TYPE = 6L;
  private static final long ATTRIBUTE_INFO = 7L;
  private static final long ATTRIBUTED = 8L;
  private static final long PRIMITIVE_DATA_TYPE_DECLARATION = 9L;
  private static final long ENUMERATION_DECLARATION = 10L;
  private static final long MEMBERS = 11L;
  private static final long CONSTRAINED_DATA_TYPE_DECLARATION = 12L;
  private static final long CONSTRAINT = 13L;

  private final List<ConceptDescriptor> myDescriptors = Arrays.asList(structureElement(), abstractConceptDeclaration(), conceptDeclaration(), interfaceConceptDeclaration(), interfaceConceptReference(), propertyDeclaration(), linkDeclaration(), dataTypeDeclaration(), primitiveDataTypeDeclaration(), enumerationDeclaration(), enumerationMemberDeclaration(), constrainedDataTypeDeclaration(), attributeInfo(), attributedConcept());
  private final DataTypeDescriptor myLinkMetaclass = new EnumerationDescriptor_LinkMetaclass();

  @Override
  public void reportDependencies(Dependencies deps) {
    deps.extendedLanguage(CORE_HIGH, CORE_LOW, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    return myDescriptors;
  }

  @Override
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    // Only the LinkMetaclass enumeration is declared here, while MPS's structure language also has
    // other data types, such as the Cardinality enumeration that a link's sourceCardinality
    // property uses.
    return Collections.singletonList(myLinkMetaclass);
  }

  private static ConceptDescriptorBuilder2 builder(String name, long id) {
    return new ConceptDescriptorBuilder2(NAMESPACE, name, LANG_HIGH, LANG_LOW, id).origin(ORIGIN + id);
  }

  /** the elements of a structure (concepts, features, data types, members); the project names only its id */
  private static ConceptDescriptor structureElement() {
    return builder("IStructureElement", STRUCTURE_ELEMENT).interface_().create();
  }

  private static ConceptDescriptor abstractConceptDeclaration() {
    ConceptDescriptorBuilder2 b = builder("AbstractConceptDeclaration", ABSTRACT_CONCEPT_DECLARATION).class_(false, true, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT).parent(CORE_HIGH, CORE_LOW, INAMED_CONCEPT).parent(LANG_HIGH, LANG_LOW, STRUCTURE_ELEMENT);
    b.property("conceptId", 6714410169261853888L).type(PrimitiveTypeId.STRING).done();
    b.aggregate("linkDeclaration", 1071489727083L).target(LANG_HIGH, LANG_LOW, LINK_DECLARATION).optional(true).multiple(true).done();
    b.aggregate("propertyDeclaration", 1071489727084L).target(LANG_HIGH, LANG_LOW, PROPERTY_DECLARATION).optional(true).multiple(true).done();
    return b.create();
  }

  private static ConceptDescriptor conceptDeclaration() {
    // ConceptDeclaration gets no properties of its own here, while MPS's ConceptDeclaration has
    // some, such as rootable.
    ConceptDescriptorBuilder2 b = builder("ConceptDeclaration", CONCEPT_DECLARATION).class_(false, false, true);
    b.super_(LANG_HIGH, LANG_LOW, ABSTRACT_CONCEPT_DECLARATION);
    b.associate("extends", 1071489389519L).target(LANG_HIGH, LANG_LOW, CONCEPT_DECLARATION).optional(true).done();
    b.aggregate("implements", 1169129564478L).target(LANG_HIGH, LANG_LOW, INTERFACE_CONCEPT_REFERENCE).optional(true).multiple(true).done();
    return b.create();
  }

  private static ConceptDescriptor interfaceConceptDeclaration() {
    ConceptDescriptorBuilder2 b = builder("InterfaceConceptDeclaration", INTERFACE_CONCEPT_DECLARATION).class_(false, false, true);
    b.super_(LANG_HIGH, LANG_LOW, ABSTRACT_CONCEPT_DECLARATION);
    b.aggregate("extends", INTERFACE_EXTENDS).target(LANG_HIGH, LANG_LOW, INTERFACE_CONCEPT_REFERENCE).optional(true).multiple(true).done();
    return b.create();
  }

  private static ConceptDescriptor interfaceConceptReference() {
    ConceptDescriptorBuilder2 b = builder("InterfaceConceptReference", INTERFACE_CONCEPT_REFERENCE).class_(false, false, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT);
    b.associate("intfc", INTFC).target(LANG_HIGH, LANG_LOW, INTERFACE_CONCEPT_DECLARATION).optional(false).done();
    return b.create();
  }

  private static ConceptDescriptor propertyDeclaration() {
    ConceptDescriptorBuilder2 b = builder("PropertyDeclaration", PROPERTY_DECLARATION).class_(false, false, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT).parent(CORE_HIGH, CORE_LOW, INAMED_CONCEPT).parent(LANG_HIGH, LANG_LOW, STRUCTURE_ELEMENT);
    b.property("propertyId", 241647608299431129L).type(PrimitiveTypeId.STRING).done();
    b.associate("dataType", DATA_TYPE).target(LANG_HIGH, LANG_LOW, DATA_TYPE_DECLARATION).optional(false).done();
    return b.create();
  }

  private static ConceptDescriptor linkDeclaration() {
    // LinkDeclaration here has only linkId, metaClass and target, while MPS's LinkDeclaration also
    // has properties such as role and sourceCardinality.
    ConceptDescriptorBuilder2 b = builder("LinkDeclaration", LINK_DECLARATION).class_(false, false, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT).parent(CORE_HIGH, CORE_LOW, INAMED_CONCEPT).parent(LANG_HIGH, LANG_LOW, STRUCTURE_ELEMENT);
    b.property("linkId", 241647608299431140L).type(PrimitiveTypeId.STRING).done();
    b.property("metaClass", 1071599937831L).type(MetaIdFactory.dataTypeId(LANG_HIGH, LANG_LOW, LINK_METACLASS)).done();
    b.associate("target", 1071599976176L).target(LANG_HIGH, LANG_LOW, ABSTRACT_CONCEPT_DECLARATION).optional(false).done();
    return b.create();
  }

  private static ConceptDescriptor dataTypeDeclaration() {
    ConceptDescriptorBuilder2 b = builder("DataTypeDeclaration", DATA_TYPE_DECLARATION).class_(false, true, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT).parent(CORE_HIGH, CORE_LOW, INAMED_CONCEPT).parent(LANG_HIGH, LANG_LOW, STRUCTURE_ELEMENT);
    b.property("datatypeId", 7791109065626895363L).type(PrimitiveTypeId.STRING).done();
    return b.create();
  }

  private static ConceptDescriptor primitiveDataTypeDeclaration() {
    return builder("PrimitiveDataTypeDeclaration", PRIMITIVE_DATA_TYPE_DECLARATION).class_(false, false, true).super_(LANG_HIGH, LANG_LOW, DATA_TYPE_DECLARATION).create();
  }

  private static ConceptDescriptor enumerationDeclaration() {
    ConceptDescriptorBuilder2 b = builder("EnumerationDeclaration", ENUMERATION_DECLARATION).class_(false, false, true);
    b.super_(LANG_HIGH, LANG_LOW, DATA_TYPE_DECLARATION);
    b.aggregate("members", MEMBERS).target(LANG_HIGH, LANG_LOW, ENUMERATION_MEMBER_DECLARATION).optional(true).multiple(true).done();
    return b.create();
  }

  private static ConceptDescriptor constrainedDataTypeDeclaration() {
    ConceptDescriptorBuilder2 b = builder("ConstrainedDataTypeDeclaration", CONSTRAINED_DATA_TYPE_DECLARATION).class_(false, false, true);
    b.super_(LANG_HIGH, LANG_LOW, DATA_TYPE_DECLARATION);
    b.property("constraint", CONSTRAINT).type(PrimitiveTypeId.STRING).done();
    return b.create();
  }

  private static ConceptDescriptor enumerationMemberDeclaration() {
    ConceptDescriptorBuilder2 b = builder("EnumerationMemberDeclaration", ENUMERATION_MEMBER_DECLARATION).class_(false, false, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT).parent(CORE_HIGH, CORE_LOW, INAMED_CONCEPT).parent(LANG_HIGH, LANG_LOW, STRUCTURE_ELEMENT);
    b.property("memberId", 1421157252384165432L).type(PrimitiveTypeId.STRING).done();
    return b.create();
  }

  /** the attribute on an attribute's declaration that names what it may be attached to */
  private static ConceptDescriptor attributeInfo() {
    ConceptDescriptorBuilder2 b = builder("AttributeInfo", ATTRIBUTE_INFO).class_(false, false, false);
    b.super_(CORE_HIGH, CORE_LOW, NODE_ATTRIBUTE);
    b.aggregate("attributed", ATTRIBUTED).target(LANG_HIGH, LANG_LOW, ATTRIBUTED_CONCEPT).optional(true).multiple(true).done();
    return b.create();
  }

  private static ConceptDescriptor attributedConcept() {
    ConceptDescriptorBuilder2 b = builder("AttributeInfo_AttributedConcept", ATTRIBUTED_CONCEPT).class_(false, false, false);
    b.super_(CORE_HIGH, CORE_LOW, BASE_CONCEPT);
    b.associate("concept", 6054523464627965081L).target(LANG_HIGH, LANG_LOW, ABSTRACT_CONCEPT_DECLARATION).optional(false).done();
    return b.create();
  }
}
