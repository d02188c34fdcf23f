/*
 * Gathers the features of an Interface node and of every interface it extends, for callers that
 * invoke the collectFeaturesRecursive handle with a visited set. The body walks the extends
 * children, follows each child's interface reference, and recurses through the Classifier handle.
 * It passes the same set down, so a classifier reached twice contributes only once. The runtime
 * reaches the body through invokeSpecial0, which casts the first parameter to a set of nodes.
 */
package io.cyvania.mps.m3.behavior;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jetbrains.mps.core.aspects.behaviour.AccessPrivileges;
import jetbrains.mps.core.aspects.behaviour.BaseBHDescriptor;
import jetbrains.mps.core.aspects.behaviour.SJavaCompoundTypeImpl;
import jetbrains.mps.core.aspects.behaviour.SMethodBuilder;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.core.aspects.behaviour.api.SParameter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Behavior for Interface nodes: the Interface implementation of collectFeaturesRecursive.
 */
public final class Interface__BehaviorDescriptor extends BaseBHDescriptor {
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264863094L, "io.cyvania.mps.m3.structure.Interface");
  /**
   * Protected handle with one parameter and Object declared types; the caller's argument reaches
   * the body only after the cast in invokeSpecial0.
   */
  public static final SMethod<Iterable<SNode>> collectFeaturesRecursive_id2ju2syjlSaS = new SMethodBuilder(new SJavaCompoundTypeImpl(Object.class)).name("collectFeaturesRecursive").modifiers(8, AccessPrivileges.PROTECTED).concept(Interface__BehaviorDescriptor.CONCEPT).id("2ju2syjlSaS").build(new SParameter[]{SMethodBuilder.createJavaParameter(Object.class, "")});
  /**
   * Index 0 in this list is what case 0 in the node-level switch handles.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.asList(Interface__BehaviorDescriptor.collectFeaturesRecursive_id2ju2syjlSaS);

  private static void ___init___(@NotNull final SNode __thisNode__) {
  }

  /**
   * Own features first, then those of each extended interface in order. A classifier already in
   * visitedClassifiers adds nothing, which ends cycles. The recursive calls run here, not when the
   * result is iterated.
   */
  static Iterable<SNode> collectFeaturesRecursive_id2ju2syjlSaS(@NotNull final SNode __thisNode__, Set<SNode> visitedClassifiers) {
    // A classifier that is already in the set yields an empty set. Example: A extends B and C, and
    // both B and C extend D. D's features come in through B, and the later visit through C adds
    // nothing, so they appear only once.
    if (SetSequence.fromSet(visitedClassifiers).contains(__thisNode__)) {
      return Collections.emptySet();
    }
    // Marking the node before recursing is what stops self-reference: for A extends A, the inner
    // call finds A already in the set and returns empty.
    SetSequence.fromSet(visitedClassifiers).addElement(__thisNode__);
    // The node's own features head the result.
    Iterable<SNode> result = SLinkOperations.getChildren(__thisNode__, LINKS.features$1AVL);
    // Each extends child stands for one extended interface; the children are visited in stored
    // order, so the result follows that order.
    for (SNode iface : ListSequence.fromList(SLinkOperations.getChildren(__thisNode__, LINKS.extends$rJ2N))) {
      // The extended interface itself is the target of the child's interface reference.
      SNode target = SLinkOperations.getTarget(iface, LINKS.interface$bQ4r);
      // An unset or unresolved reference gives null and is skipped, so that entry simply
      // contributes nothing.
      if (target != null) {
        // Every call gets the same visited set, so whatever one branch marks, the next branch
        // sees. Cycle example: A extends B and B extends A gives A's features followed by B's,
        // because the call back into A returns empty.
        result = Sequence.fromIterable(result).concat(Sequence.fromIterable(Classifier__BehaviorDescriptor.collectFeaturesRecursive_id2ju2syjlSaS.invoke(target, visitedClassifiers)));
      }
    }
    return result;
  }

  /*package*/ Interface__BehaviorDescriptor() {
  }

  protected void initNode(@NotNull final SNode node, @NotNull final SConstructor constructor, @Nullable final Object[] parameters) {
    Interface__BehaviorDescriptor.___init___(node);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SNode node, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }
    switch (methodIndex) {
      case 0:
        // The first element of the parameter array must be the visited set; any other value fails
        // this cast.
        return (T) Interface__BehaviorDescriptor.collectFeaturesRecursive_id2ju2syjlSaS(node, (Set<SNode>) parameters[0]);
    }
    throw new BHMethodNotFoundException(this, method);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SAbstractConcept concept, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // Only a node-level method exists, so the concept-level switch has no case.
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }
    switch (methodIndex) {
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

  /**
   * features is declared on a concept other than Interface (its concept id differs from
   * CONCEPT's), extends is declared on Interface itself, and interface is declared on
   * InterfaceReference, the concept of the extends children.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink features$1AVL = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264860434L, 2656571587264861371L, "features");
    /*package*/ static final SContainmentLink extends$rJ2N = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264863094L, 2656571587264865653L, "extends");
    /*package*/ static final SReferenceLink interface$bQ4r = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264865491L, 2656571587264865492L, "interface");
  }
}
