package io.cyvania.mps.converter.m2.lioncore2mps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * A change to a node at a place under a parent. A null parent marks a root of the model.
 */
public abstract class AParentedDelta extends ANodeDelta {

    @Nullable
    protected final SNode parent;

    protected AParentedDelta(@NotNull SNode changedNode, @Nullable SNode parent) {
        super(changedNode);
        this.parent = parent;
    }

    @NotNull
    public SNode getChanged() {
        return this.changedNode;
    }

    @Nullable
    public SNode getParent() {
        return parent;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AParentedDelta that = (AParentedDelta) o;
        return parent != null ? parent.equals(that.parent) : that.parent == null;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (parent != null ? parent.hashCode() : 0);
    }
}
