/*
 * Maps each kind of MPS language element to its typed id. Languages, concepts, properties and both
 * kinds of link return the id they carry, enumeration literals get theirs from MetaIdHelper, and
 * data types go through toDataTypeId. An enumeration is a data type too, so both data type
 * overloads share the same primitive check.
 */
package io.cyvania.mps.converter.m2.idmapper.slanguage;

import io.cyvania.mps.m3.runtime.LionCoreConstants;

import jetbrains.mps.smodel.adapter.ids.MetaIdHelper;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SContainmentLinkId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.ids.SEnumerationLiteralId;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.ids.SPropertyId;
import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;

/**
 * The complete MPS ids of meta objects. The primitive types, which no declaration carries, get
 * the ids LionCoreConstants gives them.
 */
public class SLanguageIdExtractor {

    /**
     * Source of the ids for primitive types; it is asked first for every data type.
     */
    private final LionCoreConstants constants;

    public SLanguageIdExtractor(LionCoreConstants constants) {
        this.constants = constants;
    }

    public SLanguageId toId(SLanguage language) {
        return language.getId();
    }

    /**
     * Concepts and interfaces alike.
     */
    public SConceptId toId(SAbstractConcept concept) {
        return concept.getId();
    }

    public SPropertyId toId(SProperty property) {
        return property.getId();
    }

    public SContainmentLinkId toId(SContainmentLink link) {
        return link.getId();
    }

    public SReferenceLinkId toId(SReferenceLink link) {
        return link.getId();
    }

    public SDataTypeId toId(SEnumeration enumeration) {
        return toDataTypeId(enumeration);
    }

    public SDataTypeId toId(SDataType dataType) {
        return toDataTypeId(dataType);
    }

    public SEnumerationLiteralId toId(SEnumerationLiteral literal) {
        // Unlike the other features, the literal's id is not read off the literal but built by
        // MetaIdHelper.
        return MetaIdHelper.getEnumerationLiteral(literal);
    }

    public SDataTypeId toDataTypeId(SDataType dataType) {
        // A non-null id from constants is returned and MetaIdHelper is not called; on null,
        // MetaIdHelper gives the id.
        SDataTypeId primitive = constants.getPrimitiveTypeId(dataType);
        return primitive != null ? primitive : MetaIdHelper.getDataType(dataType);
    }
}
