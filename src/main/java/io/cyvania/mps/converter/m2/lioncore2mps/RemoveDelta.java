package io.cyvania.mps.converter.m2.lioncore2mps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * A node that the import removes from its old parent (null: a root).
 */
public class RemoveDelta extends AParentedDelta {

    public RemoveDelta(@NotNull SNode changedNode, @Nullable SNode parent) {
        super(changedNode, parent);
    }

    @Override
    public String toString() {
        return "Remove{" +
                "changed=" + changedNode +
                ",parent=" + parent +
                '}';
    }
}
