/* Stand-in for an outside serialization library that is not to be had (not its code): a small replacement written from the project's callers. */
package io.cyvania.lioncore.java.serialization.data;

import java.util.List;

/**
 * One serialized node: its id, classifier, feature values, annotations (ids) and parent id (null
 * for a root). Value object; read and written as JSON.
 */
public record SerializedClassifierInstance(
    String id,
    MetaPointer classifier,
    List<PropertyValue> properties,
    List<ContainmentValue> containments,
    List<ReferenceValue> references,
    List<String> annotations,
    String parent) {

  /** value null: the property is unset */
  public record PropertyValue(MetaPointer property, String value) {
  }

  public record ContainmentValue(MetaPointer containment, List<String> children) {
  }

  public record ReferenceValue(MetaPointer reference, List<Target> targets) {
  }

  /** reference null: the target is not known by id, only by its resolve info */
  public record Target(String resolveInfo, String reference) {
  }
}
