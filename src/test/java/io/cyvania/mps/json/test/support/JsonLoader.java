/*
 * Reads a JSON resource from the classpath, swaps every registered placeholder for a random UUID
 * and parses the text with Gson into serialized classifier instances. read and parse are
 * package-level statics, so other classes of the package can use the same reading and parsing
 * without any placeholders.
 */
package io.cyvania.mps.json.test.support;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads serialized nodes from a JSON test resource ({@code /json/<name>}). Placeholders given to
 * {@link #replaceId} stand for node ids: each gets one new id, the same wherever it appears.
 */
public class JsonLoader {

    private final String resourceName;
    /**
     * Placeholders are replaced in the order they were registered.
     */
    private final List<String> placeholders = new ArrayList<>();

    public JsonLoader(String resourceName) {
        this.resourceName = resourceName;
    }

    public void replaceId(String placeholder) {
        placeholders.add(placeholder);
    }

    public List<SerializedClassifierInstance> load() {
        String text = read(resourceName);
        // Only quoted whole strings match: with placeholder {id-lib}, "{id-lib}" becomes one fresh
        // UUID everywhere it occurs, and each load call draws new UUIDs.
        for (String placeholder : placeholders) {
            text = text.replace("\"" + placeholder + "\"", "\"" + UUID.randomUUID() + "\"");
        }
        return parse(text);
    }

    static String read(String resourceName) {
        // The leading slash makes the path absolute on the classpath; a missing resource gives a
        // null stream, which is turned into an IllegalArgumentException naming the path.
        try (InputStream in = JsonLoader.class.getResourceAsStream("/json/" + resourceName)) {
            if (in == null) {
                throw new IllegalArgumentException("no test resource /json/" + resourceName);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<SerializedClassifierInstance> parse(String text) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SerializedClassifierInstance objects rather than plain maps.
        return new Gson().fromJson(text, new TypeToken<List<SerializedClassifierInstance>>() {}.getType());
    }
}
