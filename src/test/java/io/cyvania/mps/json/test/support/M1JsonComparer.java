package io.cyvania.mps.json.test.support;

import com.google.gson.GsonBuilder;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.mps.converter.util.IdEncoder;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Assert;

/**
 * Compares exported nodes with a JSON test resource ({@code /json/<name>}) in which placeholders
 * stand for the node ids. Both sides are compared as JSON text, so a failure shows the difference.
 */
public class M1JsonComparer {

    private final String resourceName;
    /** exported id -> the placeholder of the resource */
    private final Map<String, String> placeholders = new LinkedHashMap<>();

    public M1JsonComparer(String resourceName) {
        this.resourceName = resourceName;
    }

    /** the placeholder stands for the id under which M1ToJson exports the node */
    public void replaceId(SNode node, String placeholder) {
        placeholders.put(IdEncoder.toCyvaNia(node.getNodeId().toString()), placeholder);
    }

    /** equal nodes, in any order */
    public void assertSortedEquals(List<SerializedClassifierInstance> actual) {
        compare(actual, true);
    }

    /** equal nodes in the same order */
    public void assertEquals(List<SerializedClassifierInstance> actual) {
        compare(actual, false);
    }

    private void compare(List<SerializedClassifierInstance> actual, boolean sorted) {
        String actualText = toJson(actual);
        for (Map.Entry<String, String> id : placeholders.entrySet()) {
            actualText = actualText.replace("\"" + id.getKey() + "\"", "\"" + id.getValue() + "\"");
        }
        List<SerializedClassifierInstance> expectedNodes = JsonLoader.parse(JsonLoader.read(resourceName));
        List<SerializedClassifierInstance> actualNodes = JsonLoader.parse(actualText);
        if (sorted) {
            expectedNodes.sort(Comparator.comparing(SerializedClassifierInstance::id));
            actualNodes.sort(Comparator.comparing(SerializedClassifierInstance::id));
        }
        Assert.assertEquals(toJson(expectedNodes), toJson(actualNodes));
    }

    private static String toJson(List<SerializedClassifierInstance> nodes) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(nodes);
    }
}
