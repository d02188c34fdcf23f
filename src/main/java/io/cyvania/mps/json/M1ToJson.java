package io.cyvania.mps.json;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.ContainmentValue;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.PropertyValue;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.ReferenceValue;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.Target;
import io.cyvania.mps.converter.util.IdEncoder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import jetbrains.mps.smodel.constraints.ModelConstraints;

import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SReference;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * Serializes instance nodes (M1) for JSON. Node ids are the MPS node ids encoded with IdEncoder;
 * the meta pointers come from the language structure through {@link MetaKeys}. The nodes of the
 * m3 builtins are never exported: every reader has them, so references to them keep their ids.
 */
public class M1ToJson {

    /** Which nodes besides the given ones are exported. */
    public enum Scope {
        /** the given nodes and all they reach through children, annotations and references */
        closure
    }

    private final Iterable<SNode> myNodes;
    private final MetaKeys myKeys;
    private final LionCoreConstants myConstants;
    private final boolean myExportUnconvertedParentIds;
    private final boolean myExportComputedProperties;

    public M1ToJson(SRepository repository, Iterable<SNode> nodes) {
        this(repository, nodes, false, false);
    }

    /**
     * @param exportUnconvertedParentIds whether a node whose parent is not exported still names it
     * @param exportComputedProperties whether a property is written with the value that the
     *        concept's constraints compute, rather than the stored one
     */
    public M1ToJson(SRepository repository, Iterable<SNode> nodes, boolean exportUnconvertedParentIds, boolean exportComputedProperties) {
        myNodes = nodes;
        myKeys = new MetaKeys(repository);
        myConstants = new LionCoreConstants(repository);
        myExportUnconvertedParentIds = exportUnconvertedParentIds;
        myExportComputedProperties = exportComputedProperties;
    }

    public Iterable<SerializedClassifierInstance> convert(Scope scope) {
        Set<SNode> exported = Collections.newSetFromMap(new IdentityHashMap<>());
        List<SNode> ordered = new ArrayList<>();
        for (SNode node : myNodes) {
            collect(node, exported, ordered);
        }
        List<SerializedClassifierInstance> result = new ArrayList<>();
        for (SNode node : ordered) {
            result.add(serialize(node, exported));
        }
        return result;
    }

    /** depth first: the node, its children in order, then the targets of its references */
    private void collect(SNode node, Set<SNode> exported, List<SNode> ordered) {
        if (myConstants.isBuiltIn(node) || !exported.add(node)) {
            return;
        }
        ordered.add(node);
        for (SNode child : node.getChildren()) {
            collect(child, exported, ordered);
        }
        for (SReference reference : node.getReferences()) {
            SNode target = reference.getTargetNode();
            if (target != null) {
                collect(target, exported, ordered);
            }
        }
    }

    private SerializedClassifierInstance serialize(SNode node, Set<SNode> exported) {
        List<PropertyValue> properties = new ArrayList<>();
        for (SProperty property : node.getConcept().getProperties()) {
            String value = (myExportComputedProperties ? ModelConstraints.getPropertyValue(node, property) : node.getProperty(property));
            properties.add(new PropertyValue(myKeys.property(property), value));
        }
        List<ContainmentValue> containments = new ArrayList<>();
        for (SContainmentLink link : node.getConcept().getContainmentLinks()) {
            if (!MetaKeys.isAnnotationLink(link)) {
                containments.add(new ContainmentValue(myKeys.containment(link), ids(node.getChildren(link))));
            }
        }
        List<ReferenceValue> references = new ArrayList<>();
        for (SReferenceLink link : node.getConcept().getReferenceLinks()) {
            SReference reference = node.getReference(link);
            List<Target> targets = new ArrayList<>();
            if (reference != null) {
                SNode target = reference.getTargetNode();
                targets.add(new Target(reference.getResolveInfo(), (target == null ? null : id(target))));
            }
            references.add(new ReferenceValue(myKeys.reference(link), targets));
        }
        List<String> annotations = new ArrayList<>();
        for (SNode child : node.getChildren()) {
            if (MetaKeys.isAnnotationLink(child.getContainmentLink())) {
                annotations.add(id(child));
            }
        }
        // A parent that is not exported is left out unless asked for: the node is a root of the export.
        SNode parent = node.getParent();
        String parentId = (parent != null && (exported.contains(parent) || myExportUnconvertedParentIds) ? id(parent) : null);
        return new SerializedClassifierInstance(id(node), myKeys.concept(node.getConcept()), properties, containments, references, annotations, parentId);
    }

    private static List<String> ids(List<SNode> nodes) {
        List<String> ids = new ArrayList<>();
        for (SNode node : nodes) {
            ids.add(id(node));
        }
        return ids;
    }

    private static String id(SNode node) {
        return IdEncoder.toCyvaNia(node.getNodeId().toString());
    }
}
