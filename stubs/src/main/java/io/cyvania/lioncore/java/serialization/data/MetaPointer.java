/* Stand-in for an outside serialization library that is not to be had (not its code): a small replacement written from the project's callers. */
package io.cyvania.lioncore.java.serialization.data;

/** Names a classifier or feature of a language by the language key, its version and the element key. */
public record MetaPointer(String language, String version, String key) {
}
