package io.cyvania.mps.converter.m2.lioncore2mps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * A node that the import adds, under its new parent (null: as a root).
 */
public class AddDelta extends AParentedDelta {

    public AddDelta(@NotNull SNode changedNode, @Nullable SNode parent) {
        super(changedNode, parent);
    }

    @Override
    public String toString() {
        return "Add{" +
                "changed=" + changedNode +
                ",parent=" + parent +
                '}';
    }
}
