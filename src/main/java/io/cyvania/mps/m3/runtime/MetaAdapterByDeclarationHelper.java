package io.cyvania.mps.m3.runtime;

import jetbrains.mps.smodel.adapter.structure.MetaAdapterByDeclaration;

import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.model.SModel;

/**
 * Finds the meta objects of MPS declarations.
 */
public class MetaAdapterByDeclarationHelper {

    /**
     * The language that owns a model, e.g. its structure model; null for a model outside any
     * language.
     */
    public SLanguage getLanguage(SModel model) {
        return model.getModule() == null ? null : MetaAdapterByDeclaration.getLanguage(model.getModule());
    }
}
