/*
 * Supplies behavior for the Classifier concept. allFeatures starts a feature walk with a fresh
 * LinkedHashSet as the visited set and removes repeated nodes. getFqName hands off to IKeyed's
 * qualifiedName. collectFeaturesRecursive is declared here but has no case in the switch;
 * descriptors that register the same method id, such as Annotation's, implement it. The static
 * block fixes the order of BH_METHODS, and the switch depends on that order.
 */
package io.cyvania.mps.m3.behavior;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import jetbrains.mps.core.aspects.behaviour.AccessPrivileges;
import jetbrains.mps.core.aspects.behaviour.BaseBHDescriptor;
import jetbrains.mps.core.aspects.behaviour.SJavaCompoundTypeImpl;
import jetbrains.mps.core.aspects.behaviour.SMethodBuilder;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.core.aspects.behaviour.api.SParameter;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

public final class Classifier__BehaviorDescriptor extends BaseBHDescriptor {
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264860434L, "io.cyvania.mps.m3.structure.Classifier");
  public static final SMethod<Iterable<SNode>> allFeatures_id2ju2syjk$7A;
  public static final SMethod<Iterable<SNode>> collectFeaturesRecursive_id2ju2syjlSaS;
  /**
   * Public handle that other behavior code can invoke to get a classifier's qualified name.
   */
  public static final SMethod<String> getFqName_idhEwIO9y;
  private static final List<SMethod<?>> BH_METHODS;

  private static void ___init___(@NotNull SNode __thisNode__) {
  }

  static Iterable<SNode> allFeatures_id2ju2syjk$7A(@NotNull SNode __thisNode__) {
    // A new visited set is made on every call, so nothing carries over between calls. distinct
    // keeps the first occurrence of each feature node and drops later repeats.
    return Sequence.fromIterable(collectFeaturesRecursive_id2ju2syjlSaS.invoke(__thisNode__, new Object[]{SetSequence.fromSet(new LinkedHashSet())})).distinct();
  }

  static String getFqName_idhEwIO9y(@NotNull SNode __thisNode__) {
    // Returns exactly what IKeyed's qualifiedName computes for this node.
    return IKeyed__BehaviorDescriptor.qualifiedName_id2ju2syjkoW7.invoke(__thisNode__);
  }

  /**
   * Package-private; created only by BehaviorAspectDescriptor.
   */
  Classifier__BehaviorDescriptor() {
  }

  protected void initNode(@NotNull SNode node, @NotNull SConstructor constructor, @Nullable Object[] parameters) {
    ___init___(node);
  }

  protected <T> T invokeSpecial0(@NotNull SNode node, @NotNull SMethod<T> method, @Nullable Object[] parameters) {
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    } else {
      // Index 1, collectFeaturesRecursive, has no case here, so dispatching it to this descriptor
      // throws BHMethodNotFoundException.
      switch(methodIndex) {
      case 0:
        return (T)allFeatures_id2ju2syjk$7A(node);
      case 2:
        return (T)getFqName_idhEwIO9y(node);
      default:
        throw new BHMethodNotFoundException(this, method);
      }
    }
  }

  /**
   * No concept-level methods exist for Classifier, so any such call throws.
   */
  protected <T> T invokeSpecial0(@NotNull SAbstractConcept concept, @NotNull SMethod<T> method, @Nullable Object[] parameters) {
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    } else {
      switch(methodIndex) {
      default:
        throw new BHMethodNotFoundException(this, method);
      }
    }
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
    allFeatures_id2ju2syjk$7A = (new SMethodBuilder(new SJavaCompoundTypeImpl(Object.class))).name("allFeatures").modifiers(8, AccessPrivileges.PUBLIC).concept(CONCEPT).id("2ju2syjk$7A").build(new SParameter[0]);
    // Gets modifier value 12 where the other two handles get 8, and its id is the one Annotation's
    // handle reuses.
    collectFeaturesRecursive_id2ju2syjlSaS = (new SMethodBuilder(new SJavaCompoundTypeImpl(Object.class))).name("collectFeaturesRecursive").modifiers(12, AccessPrivileges.PROTECTED).concept(CONCEPT).id("2ju2syjlSaS").build(new SParameter[]{SMethodBuilder.createJavaParameter(Object.class, "")});
    getFqName_idhEwIO9y = (new SMethodBuilder(new SJavaCompoundTypeImpl(String.class))).name("getFqName").modifiers(8, AccessPrivileges.PUBLIC).concept(CONCEPT).id("hEwIO9y").build(new SParameter[0]);
    // The positions 0, 1 and 2 in this list are the indices that invokeSpecial0 switches on.
    BH_METHODS = Arrays.asList(allFeatures_id2ju2syjk$7A, collectFeaturesRecursive_id2ju2syjlSaS, getFqName_idhEwIO9y);
  }
}
