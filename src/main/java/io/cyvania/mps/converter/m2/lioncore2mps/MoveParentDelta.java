/*
 * Records a parent change for a node, holding both the old and the new parent. MoveDetector builds
 * it only when hasParent holds for both the add and the remove side. equals and hashCode extend
 * the base comparison with both parents, so deltas with the same node but different parents are
 * distinct.
 */
package io.cyvania.mps.converter.m2.lioncore2mps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

public class MoveParentDelta extends ANodeDelta {

    @NotNull
    private final SNode oldParent;
    @NotNull
    private final SNode newParent;

    /**
     * Both parents must be non-null, which MoveDetector ensures by checking hasParent before it
     * constructs this delta.
     */
    public MoveParentDelta(@NotNull SNode changedNode, @NotNull SNode oldParent, @NotNull SNode newParent) {
        super(changedNode);
        this.oldParent = oldParent;
        this.newParent = newParent;
    }

    @NotNull
    public SNode getChanged() {
        return this.changedNode;
    }

    @NotNull
    public SNode getOldParent() {
        return oldParent;
    }

    @NotNull
    public SNode getNewParent() {
        return newParent;
    }

    @Override
    public String toString() {
        return "MoveParent{" +
                "changed=" + changedNode +
                ",oldParent=" + oldParent +
                ",newParent=" + newParent +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MoveParentDelta that = (MoveParentDelta) o;
        if (oldParent != null ? !oldParent.equals(that.oldParent) : that.oldParent != null) return false;
        if (newParent != null ? !newParent.equals(that.newParent) : that.newParent != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the base hash with both parents using the multiplier 31, matching the fields
        // checked in equals.
        int result = super.hashCode();
        result = 31 * result + (oldParent != null ? oldParent.hashCode() : 0);
        result = 31 * result + (newParent != null ? newParent.hashCode() : 0);
        return result;
    }
}
