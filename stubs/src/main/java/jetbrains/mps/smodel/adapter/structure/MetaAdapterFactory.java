/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SContainmentLinkId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.ids.SPropertyId;
import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;
import jetbrains.mps.smodel.adapter.structure.types.SConstrainedStringType;
import jetbrains.mps.smodel.adapter.structure.types.SDataTypeAdapter;
import jetbrains.mps.smodel.adapter.structure.types.SEnumerationAdapter;
import jetbrains.mps.smodel.adapter.structure.types.SPrimitiveTypes;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;

/** Meta objects by id. They are values: what they tell comes from the loaded languages when asked. */
public final class MetaAdapterFactory {
  /** lang.core's BaseConcept, the super concept of every concept that names none */
  public static final SConceptId BASE_CONCEPT = MetaIdFactory.conceptId(-3554657779850784990L, -7236703803128771572L, 1133920641626L);

  private MetaAdapterFactory() {
  }

  public static SLanguage getLanguage(long high, long low, String name) {
    return getLanguage(new SLanguageId(high, low), name);
  }

  public static SLanguage getLanguage(SLanguageId id, String name) {
    // Each call builds a new adapter object, and so do the concept, interface, property and link
    // getters below, unlike MPS, whose factory keeps one adapter per id and name and hands back
    // that same object; two results for one id here are equal by equals but are not the same
    // object.
    return new SLanguageAdapter(id, name);
  }

  public static SConcept getConcept(long langHigh, long langLow, long concept, String qualifiedName) {
    return getConcept(MetaIdFactory.conceptId(langHigh, langLow, concept), qualifiedName);
  }

  public static SConcept getConcept(SConceptId id, String qualifiedName) {
    return new SConceptAdapter(id, qualifiedName);
  }

  public static SInterfaceConcept getInterfaceConcept(long langHigh, long langLow, long concept, String qualifiedName) {
    return getInterfaceConcept(MetaIdFactory.conceptId(langHigh, langLow, concept), qualifiedName);
  }

  public static SInterfaceConcept getInterfaceConcept(SConceptId id, String qualifiedName) {
    return new SInterfaceConceptAdapter(id, qualifiedName);
  }

  public static SProperty getProperty(long langHigh, long langLow, long concept, long property, String name) {
    return getProperty(MetaIdFactory.propId(langHigh, langLow, concept, property), name);
  }

  public static SProperty getProperty(SPropertyId id, String name) {
    return new SPropertyAdapter(id, name);
  }

  public static SContainmentLink getContainmentLink(long langHigh, long langLow, long concept, long link, String name) {
    return getContainmentLink(MetaIdFactory.linkId(langHigh, langLow, concept, link), name);
  }

  public static SContainmentLink getContainmentLink(SContainmentLinkId id, String name) {
    return new SContainmentLinkAdapter(id, name);
  }

  public static SReferenceLink getReferenceLink(long langHigh, long langLow, long concept, long link, String name) {
    return getReferenceLink(MetaIdFactory.refId(langHigh, langLow, concept, link), name);
  }

  public static SReferenceLink getReferenceLink(SReferenceLinkId id, String name) {
    return new SReferenceLinkAdapter(id, name);
  }

  public static SEnumeration getEnumeration(long langHigh, long langLow, long enumeration, String name) {
    return new SEnumerationAdapter(MetaIdFactory.dataTypeId(langHigh, langLow, enumeration), name);
  }

  /** the data type of this id: a primitive, an enumeration, a constrained string, or (unknown) a plain one */
  public static SDataType getDataType(SDataTypeId id) {
    if (id.equals(PrimitiveTypeId.STRING)) {
      return SPrimitiveTypes.STRING;
    }
    if (id.equals(PrimitiveTypeId.INTEGER)) {
      return SPrimitiveTypes.INTEGER;
    }
    if (id.equals(PrimitiveTypeId.BOOLEAN)) {
      return SPrimitiveTypes.BOOLEAN;
    }
    DataTypeDescriptor d = ConceptRegistry.dataType(id);
    if (d instanceof EnumerationDescriptor) {
      return new SEnumerationAdapter(id, d.getName());
    }
    if (d instanceof ConstrainedStringDatatypeDescriptor) {
      return new SConstrainedStringType(id, d.getName(), ((ConstrainedStringDatatypeDescriptor) d).getPattern());
    }
    return new SDataTypeAdapter(id, d == null ? null : d.getName());
  }
}
