/*
 * Defines the behavior of the NumberedChild concept, which has a single method, getPresentation,
 * that renders the node's "number" property as decimal text. The static block builds the concept,
 * the method handle and BH_METHODS. The invokeSpecial0 overloads dispatch a handle by its position
 * in that list, so the list order and the switch cases must agree. Node initialization runs the
 * empty ___init___.
 */
package io.cyvania.mps.converter.TestRefs.behavior;

import java.util.Arrays;
import java.util.List;

import jetbrains.mps.core.aspects.behaviour.AccessPrivileges;
import jetbrains.mps.core.aspects.behaviour.BaseBHDescriptor;
import jetbrains.mps.core.aspects.behaviour.SJavaCompoundTypeImpl;
import jetbrains.mps.core.aspects.behaviour.SMethodBuilder;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.core.aspects.behaviour.api.SParameter;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public final class NumberedChild__BehaviorDescriptor extends BaseBHDescriptor {
  private static final SAbstractConcept CONCEPT;
  public static final SMethod<String> getPresentation_idhEwIMiw;
  /**
   * A handle's index in this list is the case number used in invokeSpecial0.
   */
  private static final List<SMethod<?>> BH_METHODS;

  private static void ___init___(@NotNull SNode __thisNode__) {
  }

  /**
   * Reads the integer property and formats it in base 10. For example, 42 gives "42" and -7 gives
   * "-7".
   */
  static String getPresentation_idhEwIMiw(@NotNull SNode __thisNode__) {
    return Integer.toString(SPropertyOperations.getInteger(__thisNode__, PROPS.number$Rr_q));
  }

  NumberedChild__BehaviorDescriptor() {
  }

  /**
   * The constructor and params are ignored, and only ___init___ runs.
   */
  protected void initNode(@NotNull SNode __thisNode__, @NotNull SConstructor constructor, @Nullable Object[] params) {
    ___init___(__thisNode__);
  }

  protected <T> T invokeSpecial0(@NotNull SNode __thisNode__, @NotNull SMethod<T> method, @Nullable Object[] paramValues) {
    // indexOf compares with equals. A handle that is not in BH_METHODS gives -1, skips the switch
    // and reaches the throw.
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex >= 0) {
      switch(methodIndex) {
        case 0:
          // The cast is unchecked; for getPresentation_idhEwIMiw, T is String.
          return (T) getPresentation_idhEwIMiw(__thisNode__);
      }
    }

    throw new BHMethodNotFoundException(this, method);
  }

  /**
   * This overload receives a concept instead of a node. Its switch has no cases, so every handle,
   * getPresentation included, ends in BHMethodNotFoundException.
   */
  protected <T> T invokeSpecial0(@NotNull SAbstractConcept concept, @NotNull SMethod<T> method, @Nullable Object[] paramValues) {
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex >= 0) {
      switch(methodIndex) {
      }
    }

    throw new BHMethodNotFoundException(this, method);
  }

  @NotNull
  public List<SMethod<?>> getDeclaredMethods() {
    return BH_METHODS;
  }

  @NotNull
  public SAbstractConcept getConcept() {
    return CONCEPT;
  }

  static {
    CONCEPT = MetaAdapterFactory.getConcept(-6246383122172392728L, -8552641214997604702L, 6805868710578719281L, "io.cyvania.mps.converter.TestRefs.structure.NumberedChild");
    // Describes a String-returning method named "getPresentation" with id "hEwIMiw" and no
    // parameters, bound to CONCEPT.
    getPresentation_idhEwIMiw = (new SMethodBuilder(new SJavaCompoundTypeImpl(String.class))).name("getPresentation").modifiers(8, AccessPrivileges.PUBLIC).concept(CONCEPT).id("hEwIMiw").build(new SParameter[0]);
    // Arrays.asList gives a fixed-size list, here holding one handle at index 0.
    BH_METHODS = Arrays.asList(getPresentation_idhEwIMiw);
  }

  private static final class PROPS {
    /**
     * Because it sits in a nested holder class, this property is looked up the first time
     * getPresentation reads it, not when the descriptor class loads.
     */
    static final SProperty number$Rr_q = MetaAdapterFactory.getProperty(-6246383122172392728L, -8552641214997604702L, 6805868710578719281L, 6805868710578719303L, "number");
  }
}
