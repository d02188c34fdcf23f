package io.cyvania.mps.converter.m2.lioncore2mps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * A change to one node of the importing model. Deltas of different classes are never equal.
 */
public abstract class ANodeDelta {

    @NotNull
    protected final SNode changedNode;

    protected ANodeDelta(@NotNull SNode changedNode) {
        this.changedNode = changedNode;
    }

    @NotNull
    public abstract SNode getChanged();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ANodeDelta that = (ANodeDelta) o;
        return changedNode.equals(that.changedNode);
    }

    @Override
    public int hashCode() {
        return changedNode.hashCode();
    }
}
