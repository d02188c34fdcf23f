/*
 * Turns serialized instances into free MPS nodes in two passes over the same instances. The first
 * pass creates one node per instance with its concept and non-null properties, keyed by the
 * serialized id. The second pass links the nodes as children, annotations and reference targets.
 * Nodes never added as a child or annotation become roots, and the result lists each root followed
 * by its subtree in depth-first order. MetaKeys resolves every meta pointer, and a pointer it
 * cannot match ends the conversion with an exception.
 */
package io.cyvania.mps.json;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.ContainmentValue;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.PropertyValue;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.ReferenceValue;
import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance.Target;

import io.cyvania.mps.converter.util.IdEncoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jetbrains.mps.smodel.SNodeIdImpl;
import jetbrains.mps.smodel.SNodeImpl;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * Builds instance nodes (M1) from serialized ones. The nodes are created free, with new node ids:
 * the serialized ids only join the nodes to each other, so any id text is accepted. A reference
 * to a node outside the serialized ones goes to the loaded node of that id (such as a builtin's),
 * and is left unset where there is none.
 */
public class JsonToM1 {

    private final Iterable<SerializedClassifierInstance> myInstances;
    private final MetaKeys myKeys;
    private final SRepository myRepository;

    public JsonToM1(SRepository repository, Iterable<SerializedClassifierInstance> instances) {
        myInstances = instances;
        myRepository = repository;
        myKeys = new MetaKeys(repository);
    }

    /** every imported node; each root is followed by its descendants */
    public List<SNode> convert() {
        // The LinkedHashMap keeps input order, which decides the order of the roots in the result;
        // a repeated id replaces the earlier node, which is then neither linked nor returned.
        Map<String, SNode> nodes = new LinkedHashMap<>();
        for (SerializedClassifierInstance instance : myInstances) {
            SConcept concept = myKeys.findConcept(instance.classifier());
            SNode node = new SNodeImpl(concept);
            for (PropertyValue value : instance.properties()) {
                if (value.value() != null) {
                    node.setProperty(myKeys.findProperty(concept, value.property()), value.value());
                }
            }
            nodes.put(instance.id(), node);
        }
        // Ids of nodes that got a parent; every node whose id stays outside this set is returned
        // as a root.
        Set<String> placed = new HashSet<>();
        for (SerializedClassifierInstance instance : myInstances) {
            SNode node = nodes.get(instance.id());
            for (ContainmentValue value : instance.containments()) {
                for (String childId : value.children()) {
                    SNode child = nodes.get(childId);
                    // A child id with no serialized instance is skipped rather than reported.
                    if (child != null) {
                        node.addChild(myKeys.findContainment(node.getConcept(), value.containment()), child);
                        placed.add(childId);
                    }
                }
            }
            for (String annotationId : instance.annotations()) {
                SNode annotation = nodes.get(annotationId);
                if (annotation != null) {
                    node.addChild(MetaKeys.ANNOTATIONS, annotation);
                    placed.add(annotationId);
                }
            }
            for (ReferenceValue value : instance.references()) {
                for (Target target : value.targets()) {
                    // Serialized ids are looked up first, so a loaded node is searched for only
                    // when no instance has that id.
                    SNode targetNode = (nodes.containsKey(target.reference()) ? nodes.get(target.reference()) : findLoaded(target.reference()));
                    if (targetNode != null) {
                        node.setReferenceTarget(myKeys.findReference(node.getConcept(), value.reference()), targetNode);
                    }
                }
            }
        }
        List<SNode> result = new ArrayList<>();
        for (Map.Entry<String, SNode> entry : nodes.entrySet()) {
            if (!placed.contains(entry.getKey())) {
                addSubtree(entry.getValue(), result);
            }
        }
        return result;
    }

    /**
     * Decodes the id back to an MPS node id and returns the node from the first model in the
     * repository that holds one with it; an id that is not valid URL-safe Base64 gives null
     * instead of an exception.
     */
    private SNode findLoaded(String id) {
        if (!IdEncoder.isValidId(id)) {
            return null;
        }
        SNodeIdImpl nodeId = SNodeIdImpl.fromString(IdEncoder.toMps(id));
        for (SModel model : myRepository.getModels()) {
            SNode node = model.getNode(nodeId);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    /**
     * Adds the node and then each child's subtree in child order, so every node comes before its
     * descendants.
     */
    private static void addSubtree(SNode node, List<SNode> result) {
        result.add(node);
        for (SNode child : node.getChildren()) {
            addSubtree(child, result);
        }
    }
}
