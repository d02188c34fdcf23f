/*
 * Supplies computed property values for the ComputedProp concept, with one nested descriptor per
 * property overriding getValue, and getSpecifiedProperties binds all ten of them to their
 * SProperty keys. The three string properties and name return the value stored on the node when
 * one is set, and a fixed fallback text otherwise. The integer and boolean properties ignore the
 * node and return a constant. The CONCEPTS and PROPS holders build their meta handles once, at
 * class initialization, from the same ids the structure aspect declares.
 */
package io.cyvania.mps.converter.TestComputedProperty.constraints;

import java.util.HashMap;
import java.util.Map;

import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.PropertyConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BasePropertyConstraintsDescriptor;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public class ComputedProp_Constraints extends BaseConstraintsDescriptor {
  /**
   * Ties this descriptor to the ComputedProp concept, whose id triple matches the one registered
   * in ConstraintsAspectDescriptor and StructureAspectDescriptor.
   */
  public ComputedProp_Constraints() {
    super(CONCEPTS.ComputedProp);
  }

  public static class Name_Property extends BasePropertyConstraintsDescriptor {
    public Name_Property(ConstraintsDescriptor container) {
      // name uses a different language id pair and concept id from the other properties; they
      // match the parent set in StructureAspectDescriptor, so name comes from that parent concept
      // rather than from ComputedProp itself.
      super(PROPS.name, container, true, false, false);
    }

    /**
     * Only a null raw value triggers the fallback, so a node with no name reads as "computedName",
     * while any stored text is returned unchanged.
     */
    public Object getValue(SNode node) {

      String rawValue = node.getProperty(PROPS.name);
      if (rawValue != null) return rawValue;
      return "computedName";
    }
  }

  public static class ComputedIntOptional_Property extends BasePropertyConstraintsDescriptor {
    public ComputedIntOptional_Property(ConstraintsDescriptor container) {
      super(PROPS.computedIntOptional, container, true, false, false);
    }

    /**
     * Returns the boxed Integer 42 for every node; whatever is stored on the node for this
     * property is never read.
     */
    public Object getValue(SNode node) {
      return 42;
    }
  }

  public static class ComputedIntRequired_Property extends BasePropertyConstraintsDescriptor {
    public ComputedIntRequired_Property(ConstraintsDescriptor container) {
      super(PROPS.computedIntRequired, container, true, false, false);
    }

    /**
     * Same pattern as computedIntOptional but with 23, so the stored value is ignored.
     */
    public Object getValue(SNode node) {
      return 23;
    }
  }

  public static class ComputedIntUndefined_Property extends BasePropertyConstraintsDescriptor {
    public ComputedIntUndefined_Property(ConstraintsDescriptor container) {
      super(PROPS.computedIntUndefined, container, true, false, false);
    }

    /**
     * Constant 37 regardless of the node's contents.
     */
    public Object getValue(SNode node) {
      return 37;
    }
  }

  public static class ComputedStringOptional_Property extends BasePropertyConstraintsDescriptor {
    public ComputedStringOptional_Property(ConstraintsDescriptor container) {
      super(PROPS.computedStringOptional, container, true, false, false);
    }

    /**
     * Stored text takes precedence, and the property's own name is the fallback, so a node with
     * nothing stored reads as "computedStringOptional".
     */
    public Object getValue(SNode node) {

      String rawValue = node.getProperty(PROPS.computedStringOptional);
      if (rawValue != null) return rawValue;
      return "computedStringOptional";
    }
  }

  public static class ComputedStringRequired_Property extends BasePropertyConstraintsDescriptor {
    public ComputedStringRequired_Property(ConstraintsDescriptor container) {
      super(PROPS.computedStringRequired, container, true, false, false);
    }

    /**
     * Same stored-value-first rule; an unset property reads as "computedStringRequired".
     */
    public Object getValue(SNode node) {

      String rawValue = node.getProperty(PROPS.computedStringRequired);
      if (rawValue != null) return rawValue;
      return "computedStringRequired";
    }
  }

  public static class ComputedStringUndefined_Property extends BasePropertyConstraintsDescriptor {
    public ComputedStringUndefined_Property(ConstraintsDescriptor container) {
      super(PROPS.computedStringUndefined, container, true, false, false);
    }

    /**
     * Same stored-value-first rule; an unset property reads as "computedStringUndefined".
     */
    public Object getValue(SNode node) {

      String rawValue = node.getProperty(PROPS.computedStringUndefined);
      if (rawValue != null) return rawValue;
      return "computedStringUndefined";
    }
  }

  public static class ComputedBooleanOptional_Property extends BasePropertyConstraintsDescriptor {
    public ComputedBooleanOptional_Property(ConstraintsDescriptor container) {
      super(PROPS.computedBooleanOptional, container, true, false, false);
    }

    /**
     * Boxed Boolean true for every node; the node is not consulted.
     */
    public Object getValue(SNode node) {
      return true;
    }
  }

  public static class ComputedBooleanRequired_Property extends BasePropertyConstraintsDescriptor {
    public ComputedBooleanRequired_Property(ConstraintsDescriptor container) {
      super(PROPS.computedBooleanRequired, container, true, false, false);
    }

    /**
     * Also true for every node, independent of what is stored.
     */
    public Object getValue(SNode node) {
      return true;
    }
  }

  public static class ComputedBooleanUndefined_Property extends BasePropertyConstraintsDescriptor {
    public ComputedBooleanUndefined_Property(ConstraintsDescriptor container) {
      super(PROPS.computedBooleanUndefined, container, true, false, false);
    }

    /**
     * Always false, whatever the node holds.
     */
    public Object getValue(SNode node) {
      return false;
    }
  }

  /**
   * Builds a fresh HashMap on each call, with one new descriptor per property, each given this
   * instance as its container. Properties of the concept with no entry here, such as the three
   * with the unconputed prefix in StructureAspectDescriptor, get no override from this class.
   * Adding a computed property needs both a nested class and a put here, keyed by a matching PROPS
   * handle.
   */
  protected Map<SProperty, PropertyConstraintsDescriptor> getSpecifiedProperties() {
    Map<SProperty, PropertyConstraintsDescriptor> properties = new HashMap<>();
    properties.put(PROPS.name, new Name_Property(this));
    properties.put(PROPS.computedIntOptional, new ComputedIntOptional_Property(this));
    properties.put(PROPS.computedIntRequired, new ComputedIntRequired_Property(this));
    properties.put(PROPS.computedIntUndefined, new ComputedIntUndefined_Property(this));
    properties.put(PROPS.computedStringOptional, new ComputedStringOptional_Property(this));
    properties.put(PROPS.computedStringRequired, new ComputedStringRequired_Property(this));
    properties.put(PROPS.computedStringUndefined, new ComputedStringUndefined_Property(this));
    properties.put(PROPS.computedBooleanOptional, new ComputedBooleanOptional_Property(this));
    properties.put(PROPS.computedBooleanRequired, new ComputedBooleanRequired_Property(this));
    properties.put(PROPS.computedBooleanUndefined, new ComputedBooleanUndefined_Property(this));
    return properties;
  }

  /**
   * Holds the concept handle built from the same id triple that StructureAspectDescriptor uses for
   * ComputedProp.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept ComputedProp = MetaAdapterFactory.getConcept(6951621183005345890L, -6777925717862892690L, 431394310313282270L, "io.cyvania.mps.converter.TestComputedProperty.structure.ComputedProp");
  }

  /**
   * Each handle pairs a language id, a concept id and a property id; the property ids must stay
   * equal to the ones StructureAspectDescriptor declares, or these handles will name different
   * properties from the ones the structure defines.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
    /*package*/ static final SProperty computedIntOptional = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310313282278L, "computedIntOptional");
    /*package*/ static final SProperty computedIntRequired = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310317817766L, "computedIntRequired");
    /*package*/ static final SProperty computedIntUndefined = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310317817788L, "computedIntUndefined");
    /*package*/ static final SProperty computedStringOptional = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310313282275L, "computedStringOptional");
    /*package*/ static final SProperty computedStringRequired = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310317817688L, "computedStringRequired");
    /*package*/ static final SProperty computedStringUndefined = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310317817706L, "computedStringUndefined");
    /*package*/ static final SProperty computedBooleanOptional = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310313282282L, "computedBooleanOptional");
    /*package*/ static final SProperty computedBooleanRequired = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310317817812L, "computedBooleanRequired");
    /*package*/ static final SProperty computedBooleanUndefined = MetaAdapterFactory.getProperty(6951621183005345890L, -6777925717862892690L, 431394310313282270L, 431394310317817838L, "computedBooleanUndefined");
  }
}
