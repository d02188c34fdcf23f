package io.cyvania.mps.converter.m2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Thrown when a node of a concept that the conversion does not handle reaches it.
 */
public class UnknownConceptException extends RuntimeException {

    public UnknownConceptException(@NotNull SNode node) {
        super("Unknown concept " + node.getConcept().getQualifiedName() + " of node " + node.getNodeId());
    }
}
