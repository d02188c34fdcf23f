package io.cyvania.mps.converter.m2.lioncore2mps;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SModel;

/**
 * One language imported into one model, with the ordered deltas the import applies to that model.
 * getDeltas gives the list itself, so MoveDetector can replace deltas in place.
 */
public abstract class ADeltaImportedLanguage {

    @NotNull
    private final SModel model;
    private final List<ANodeDelta> deltas = new ArrayList<>();

    protected ADeltaImportedLanguage(@NotNull SModel model) {
        this.model = model;
    }

    @NotNull
    public SModel getModel() {
        return model;
    }

    @NotNull
    public List<ANodeDelta> getDeltas() {
        return deltas;
    }
}
