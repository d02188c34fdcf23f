/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import java.util.LinkedHashMap;
import java.util.Map;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.structure.ConceptRegistry;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.LinkDescriptor;
import jetbrains.mps.smodel.runtime.PropertyDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceDescriptor;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The structure model of a language, built from its structure descriptors: the model reference comes from the
 * descriptors' origins, and each declaration node has the id of the concept, feature or data type it declares.
 */
public final class StructureModels {
  private static final long LS_HIGH = -4094437568663370681L;
  private static final long LS_LOW = -8968368868337559369L;
  private static final String LS = "jetbrains.mps.lang.structure.structure.";

  private StructureModels() {
  }

  /** the language whose structure model has this reference, or null */
  public static LanguageRuntime languageOf(SModelReference reference) {
    for (LanguageRuntime language : LanguageRegistry.getInstance().getAvailableLanguages()) {
      StructureAspectDescriptor structure = language.getAspect(StructureAspectDescriptor.class);
      if (structure == null) {
        continue;
      }
      for (ConceptDescriptor d : structure.getDescriptors()) {
        if (reference.equals(modelOf(d.getOrigin()))) {
          return language;
        }
      }
      for (DataTypeDescriptor d : structure.getDataTypeDescriptors()) {
        if (reference.equals(modelOf(d.getOrigin()))) {
          return language;
        }
      }
    }
    return null;
  }

  /** the model reference of an origin "r:uuid(name)/id", or null */
  public static SModelReference modelOf(String origin) {
    int slash = origin == null ? -1 : origin.lastIndexOf('/');
    if (slash < 0 || !origin.startsWith("r:")) {
      return null;
    }
    return SModelReferenceImpl.parse(origin.substring(0, slash));
  }

  /** a new structure model for this reference, or null when no language has one of this reference */
  public static SModel build(SModelReference reference) {
    // MPS reads a language's structure model from the model files of the language module. This
    // stub rebuilds it from the runtime descriptors instead, so the nodes hold only what those
    // descriptors carry.
    LanguageRuntime language = languageOf(reference);
    if (language == null) {
      return null;
    }
    StructureAspectDescriptor structure = language.getAspect(StructureAspectDescriptor.class);
    SModelReference named = reference;
    for (ConceptDescriptor d : structure.getDescriptors()) {
      if (reference.equals(modelOf(d.getOrigin()))) {
        named = modelOf(d.getOrigin());
      }
    }
    Map<SDataTypeId, SNode> dataTypes = new LinkedHashMap<>();
    SModelImpl model = new SModelImpl(named);
    model.setModule(new LanguageModule(language));
    for (DataTypeDescriptor d : structure.getDataTypeDescriptors()) {
      if (reference.equals(modelOf(d.getOrigin()))) {
        SNode node = dataType(d);
        dataTypes.put(d.getId(), node);
        model.addRootNode(node);
      }
    }
    for (ConceptDescriptor d : structure.getDescriptors()) {
      if (!reference.equals(modelOf(d.getOrigin()))) {
        continue;
      }
      model.addRootNode(concept(d));
      for (PropertyDescriptor p : d.getOwnProperties()) {
        SDataTypeId type = p.getDataType();
        if (type != null && type.getLanguageId().equals(language.getId()) && !dataTypes.containsKey(type) && ConceptRegistry.dataType(type) == null) {
          SNode node = new SNodeImpl(structureConcept("PrimitiveDataTypeDeclaration"), SNodeIdImpl.regular(type.getIdValue()));
          node.setProperty(prop(1082978164218L, 7791109065626895363L, "datatypeId"), Long.toString(type.getIdValue()));
          dataTypes.put(type, node);
          model.addRootNode(node);
        }
      }
    }
    return model;
  }

  /**
   * Unlike a ConceptDeclaration in MPS, this node gets only a name, a concept id, an extends
   * reference, its own properties and its own links. Implemented interfaces, the alias, the
   * rootable flag and the other structure features stay unset.
   */
  private static SNode concept(ConceptDescriptor d) {
    SConcept declaration = d.isInterfaceConcept() ? structureConcept("InterfaceConceptDeclaration") : structureConcept("ConceptDeclaration");
    SNode node = new SNodeImpl(declaration, SNodeIdImpl.regular(d.getId().getIdValue()));
    node.setProperty(SNodeImpl.NAME, d.getName());
    node.setProperty(prop(1169125787135L, 6714410169261853888L, "conceptId"), Long.toString(d.getId().getIdValue()));
    if (d.getSuperConceptId() != null) {
      ConceptDescriptor superConcept = ConceptRegistry.descriptor(d.getSuperConceptId());
      SModelReference superModel = superConcept == null ? null : modelOf(superConcept.getOrigin());
      if (superModel != null) {
        SReferenceLink extendsLink = MetaAdapterFactory.getReferenceLink(LS_HIGH, LS_LOW, 1071489090640L, 1071489389519L, "extends");
        node.setReference(extendsLink, new SReferenceImpl(node, extendsLink, new SNodePointer(superModel, SNodeIdImpl.regular(d.getSuperConceptId().getIdValue())), superConcept.getName()));
      }
    }
    SContainmentLink properties = MetaAdapterFactory.getContainmentLink(LS_HIGH, LS_LOW, 1169125787135L, 1071489727084L, "propertyDeclaration");
    for (PropertyDescriptor p : d.getOwnProperties()) {
      SNode child = new SNodeImpl(structureConcept("PropertyDeclaration"), SNodeIdImpl.regular(p.getId().getIdValue()));
      child.setProperty(SNodeImpl.NAME, p.getName());
      child.setProperty(prop(1071489288299L, 241647608299431129L, "propertyId"), Long.toString(p.getId().getIdValue()));
      node.addChild(properties, child);
    }
    SContainmentLink links = MetaAdapterFactory.getContainmentLink(LS_HIGH, LS_LOW, 1169125787135L, 1071489727083L, "linkDeclaration");
    for (LinkDescriptor l : d.getOwnLinks()) {
      node.addChild(links, link(l.getId().getIdValue(), l.getName(), l.getTargetConcept(), false));
    }
    for (ReferenceDescriptor r : d.getOwnReferences()) {
      node.addChild(links, link(r.getId().getIdValue(), r.getName(), r.getTargetConcept(), true));
    }
    return node;
  }

  private static SNode link(long id, String name, SConceptId target, boolean reference) {
    SNode node = new SNodeImpl(structureConcept("LinkDeclaration"), SNodeIdImpl.regular(id));
    node.setProperty(SNodeImpl.NAME, name);
    node.setProperty(prop(1071489288298L, 241647608299431140L, "linkId"), Long.toString(id));
    // Only reference links get a metaClass; containment links leave it unset. No source
    // cardinality is set on either kind, although a LinkDeclaration in MPS carries one.
    if (reference) {
      node.setProperty(prop(1071489288298L, 1071599937831L, "metaClass"), "reference");
    }
    ConceptDescriptor targetConcept = target == null ? null : ConceptRegistry.descriptor(target);
    SModelReference targetModel = targetConcept == null ? null : modelOf(targetConcept.getOrigin());
    if (targetModel != null) {
      SReferenceLink targetLink = MetaAdapterFactory.getReferenceLink(LS_HIGH, LS_LOW, 1071489288298L, 1071599976176L, "target");
      node.setReference(targetLink, new SReferenceImpl(node, targetLink, new SNodePointer(targetModel, SNodeIdImpl.regular(target.getIdValue())), targetConcept.getName()));
    }
    return node;
  }

  private static SNode dataType(DataTypeDescriptor d) {
    String kind = d instanceof EnumerationDescriptor ? "EnumerationDeclaration" : d instanceof ConstrainedStringDatatypeDescriptor ? "ConstrainedDataTypeDeclaration" : "PrimitiveDataTypeDeclaration";
    SConcept declaration = structureConcept(kind);
    SNode node = new SNodeImpl(declaration, SNodeIdImpl.regular(d.getId().getIdValue()));
    node.setProperty(SNodeImpl.NAME, d.getName());
    node.setProperty(prop(1082978164218L, 7791109065626895363L, "datatypeId"), Long.toString(d.getId().getIdValue()));
    if (d instanceof ConstrainedStringDatatypeDescriptor) {
      node.setProperty(declaration.getProperty("constraint"), ((ConstrainedStringDatatypeDescriptor) d).getPattern());
    }
    if (d instanceof EnumerationDescriptor) {
      SContainmentLink members = declaration.getContainmentLink("members");
      SConcept member = structureConcept("EnumerationMemberDeclaration");
      for (EnumerationDescriptor.MemberDescriptor m : ((EnumerationDescriptor) d).getMembers()) {
        SNode child = new SNodeImpl(member, SNodeIdImpl.regular(m.getIdValue()));
        child.setProperty(SNodeImpl.NAME, m.getName());
        child.setProperty(prop(3348158742936976480L, 1421157252384165432L, "memberId"), Long.toString(m.getIdValue()));
        node.addChild(members, child);
      }
    }
    return node;
  }

  /** a lang.structure concept by name, as the loaded lang.structure declares it */
  private static SConcept structureConcept(String name) {
    return (SConcept) ConceptRegistry.byQualifiedName(LS + name);
  }

  private static SProperty prop(long concept, long id, String name) {
    return MetaAdapterFactory.getProperty(LS_HIGH, LS_LOW, concept, id, name);
  }
}
