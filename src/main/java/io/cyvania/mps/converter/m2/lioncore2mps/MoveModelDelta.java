/*
 * Records that a node moved between models. It holds the old model, the old parent (null when the
 * remove side had none) and the new model, but not the new parent. MoveDetector creates it
 * whenever either side of a detected move has no parent. equals and hashCode extend the base
 * class's comparison with all three fields, so two instances match only if changed node, both
 * models and old parent all agree.
 */
package io.cyvania.mps.converter.m2.lioncore2mps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

public class MoveModelDelta extends ANodeDelta {

    @NotNull
    private final SModel oldModel;
    /**
     * Null when the node had no parent before the move, which MoveDetector passes through from the
     * remove delta.
     */
    @Nullable
    private final SNode oldParent;
    @NotNull
    private final SModel newModel;

    public MoveModelDelta(@NotNull SNode changedNode, @NotNull SModel oldModel, @Nullable SNode oldParent, @NotNull SModel newModel) {
        super(changedNode);
        this.oldModel = oldModel;
        this.oldParent = oldParent;
        this.newModel = newModel;
    }

    @NotNull
    public SNode getChanged() {
        return this.changedNode;
    }

    @NotNull
    public SModel getOldModel() {
        return oldModel;
    }

    @Nullable
    public SNode getOldParent() {
        return oldParent;
    }

    @NotNull
    public SModel getNewModel() {
        return newModel;
    }

    @Override
    public String toString() {
        return "MoveModel{" +
                "changed=" + changedNode +
                ",oldModel=" + oldModel +
                ",oldParent=" + oldParent +
                ",newModel=" + newModel +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MoveModelDelta that = (MoveModelDelta) o;
        if (oldModel != null ? !oldModel.equals(that.oldModel) : that.oldModel != null) return false;
        if (oldParent != null ? !oldParent.equals(that.oldParent) : that.oldParent != null) return false;
        if (newModel != null ? !newModel.equals(that.newModel) : that.newModel != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the base hash with the multiplier 31, mirroring the fields
        // compared in equals so equal objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (oldModel != null ? oldModel.hashCode() : 0);
        result = 31 * result + (oldParent != null ? oldParent.hashCode() : 0);
        result = 31 * result + (newModel != null ? newModel.hashCode() : 0);
        return result;
    }
}
