package io.cyvania.mps.converter.m2.idmapper.declarationnode;

import io.cyvania.mps.m3.runtime.MetaAdapterByDeclarationHelper;

import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Keys of MPS declarations made of their complete MPS ids: a language is its UUID; a classifier
 * or data type is "language/id"; a feature or enumeration literal is "language/owner id/id",
 * where the owner is the declaration that holds it.
 */
public class MpsCompleteKeyMapper {

    private static final String SEPARATOR = "/";

    private final MetaAdapterByDeclarationHelper helper = new MetaAdapterByDeclarationHelper();

    public String mapLanguage(SModel structureModel) {
        return helper.getLanguage(structureModel).getId().toString();
    }

    public String mapConcept(SNode declaration) {
        return mapClassifier(declaration);
    }

    public String mapIface(SNode declaration) {
        return mapClassifier(declaration);
    }

    public String mapClassifier(SNode declaration) {
        return elementKey(declaration);
    }

    public String mapProperty(SNode declaration) {
        return memberKey(declaration);
    }

    public String mapContainment(SNode declaration) {
        return mapLink(declaration);
    }

    /**
     * Containments and references alike.
     */
    public String mapLink(SNode declaration) {
        return memberKey(declaration);
    }

    /**
     * Primitive and constrained data types alike.
     */
    public String mapPrimitive(SNode declaration) {
        return mapDataType(declaration);
    }

    public String mapEnum(SNode declaration) {
        return mapDataType(declaration);
    }

    public String mapDataType(SNode declaration) {
        return elementKey(declaration);
    }

    public String mapEnumLiteral(SNode declaration) {
        return memberKey(declaration);
    }

    private String elementKey(SNode declaration) {
        return mapLanguage(declaration.getModel()) + SEPARATOR + declaration.getNodeId();
    }

    private String memberKey(SNode declaration) {
        return elementKey(declaration.getParent()) + SEPARATOR + declaration.getNodeId();
    }
}
