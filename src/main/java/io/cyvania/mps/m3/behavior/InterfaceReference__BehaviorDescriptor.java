/*
 * Gives InterfaceReference nodes a descriptor that the behavior runtime can find by concept while
 * adding no behavior of their own. The concept handle identifies the nodes served, the empty
 * method list leaves nothing to dispatch, and both invokeSpecial0 overloads throw for every
 * handle. Creating a node runs only an empty hook.
 */
package io.cyvania.mps.m3.behavior;

import java.util.Arrays;
import java.util.List;

import jetbrains.mps.core.aspects.behaviour.BaseBHDescriptor;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Behavior for InterfaceReference nodes. It declares no methods; presentation and the rest come from BaseConcept.
 */
public final class InterfaceReference__BehaviorDescriptor extends BaseBHDescriptor {
  /**
   * Looked up once, at class load, from the language and concept ids with the qualified name;
   * getConcept hands out this instance.
   */
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264865491L, "io.cyvania.mps.m3.structure.InterfaceReference");
  /**
   * No declared methods, so there is no handle-to-index mapping to keep in step with a switch.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.<SMethod<?>>asList();

  private static void ___init___(@NotNull final SNode __thisNode__) {
  }

  /*package*/ InterfaceReference__BehaviorDescriptor() {
  }

  /**
   * Runs on node creation; the hook's body is empty, so nothing is set on a new node.
   */
  protected void initNode(@NotNull final SNode node, @NotNull final SConstructor constructor, @Nullable final Object[] parameters) {
    InterfaceReference__BehaviorDescriptor.___init___(node);
  }

  /**
   * With no declared methods, every node-level call throws BHMethodNotFoundException.
   */
  protected <T> T invokeSpecial0(@NotNull final SNode node, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    throw new BHMethodNotFoundException(this, method);
  }

  /**
   * The concept-level overload likewise throws for any handle.
   */
  protected <T> T invokeSpecial0(@NotNull final SAbstractConcept concept, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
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
}
