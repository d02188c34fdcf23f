package io.cyvania.mps.converter.test.support;

import jetbrains.mps.smodel.adapter.structure.MetaAdapterByDeclaration;

import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Finds the data type that a data type declaration of a structure model declares.
 */
public final class SDataTypeFinder {

    private SDataTypeFinder() {
    }

    public static SDataType find(SNode dataTypeDeclaration) {
        return MetaAdapterByDeclaration.getDataType(dataTypeDeclaration);
    }
}
