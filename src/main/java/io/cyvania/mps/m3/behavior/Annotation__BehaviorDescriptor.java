/*
 * Supplies behavior for the Annotation concept: collectFeaturesRecursive, which gathers an
 * annotation's features plus those reached through its extends reference and its implemented
 * interfaces. The static block builds the method handle and the BH_METHODS list. invokeSpecial0
 * looks up a handle's position in that list and switches on it to call the static implementation.
 * A visited set is passed down to each recursive call, so a node that was already seen adds
 * nothing.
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
import jetbrains.mps.internal.collections.runtime.ITranslator2;
import jetbrains.mps.internal.collections.runtime.NotNullWhereFilter;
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

public final class Annotation__BehaviorDescriptor extends BaseBHDescriptor {
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 1313442573167736906L, "io.cyvania.mps.m3.structure.Annotation");
  public static final SMethod<Iterable<SNode>> collectFeaturesRecursive_id2ju2syjlSaS;
  private static final List<SMethod<?>> BH_METHODS;

  private static void ___init___(@NotNull SNode __thisNode__) {
  }

  /**
   * If the node has been seen, it yields nothing. Otherwise it yields its own features, then those
   * collected from the extends target if one is set, then those of each non-null interface in its
   * implements children, in that order. For example, an annotation with feature a1 that extends B
   * (feature b1) and implements I (feature i1) yields a1, b1, i1.
   */
  static Iterable<SNode> collectFeaturesRecursive_id2ju2syjlSaS(@NotNull SNode __thisNode__, Set<SNode> visitedClassifiers) {
    // Checking before adding ends a cycle such as A extends B extends A when A comes up again.
    if (SetSequence.fromSet(visitedClassifiers).contains(__thisNode__)) {
      return Collections.emptySet();
    } else {
      // Added before any recursion, so a reference back to this node hits the check above instead
      // of looping.
      SetSequence.fromSet(visitedClassifiers).addElement(__thisNode__);
      Object result = SLinkOperations.getChildren(__thisNode__, LINKS.features$1AVL);
      if (SLinkOperations.getTarget(__thisNode__, LINKS.extends$Lc_X) != null) {
        // Goes through the Classifier method handle with the shared set, so the extends target is
        // expanded by the behavior registered for its own concept.
        result = Sequence.fromIterable((Iterable)result).concat(Sequence.fromIterable(Classifier__BehaviorDescriptor.collectFeaturesRecursive_id2ju2syjlSaS.invoke(SLinkOperations.getTarget(__thisNode__, LINKS.extends$Lc_X), new Object[]{visitedClassifiers})));
      }

      // collect takes the interface reference of every implements child. NotNullWhereFilter drops
      // unset references before each interface is expanded with the same visited set.
      result = Sequence.fromIterable((Iterable)result).concat(Sequence.fromIterable(SLinkOperations.collect(SLinkOperations.getChildren(__thisNode__, LINKS.implements$Liel), LINKS.interface$bQ4r)).where(new NotNullWhereFilter()).translate(new ITranslator2<SNode, SNode>() {
        public Iterable<SNode> translate(SNode it) {
          return Classifier__BehaviorDescriptor.collectFeaturesRecursive_id2ju2syjlSaS.invoke(it, new Object[]{visitedClassifiers});
        }
      }));
      return (Iterable)result;
    }
  }

  /**
   * Package-private; BehaviorAspectDescriptor creates the single instance it hands out.
   */
  Annotation__BehaviorDescriptor() {
  }

  protected void initNode(@NotNull SNode node, @NotNull SConstructor constructor, @Nullable Object[] parameters) {
    ___init___(node);
  }

  protected <T> T invokeSpecial0(@NotNull SNode node, @NotNull SMethod<T> method, @Nullable Object[] parameters) {
    // Dispatch depends on the position in BH_METHODS; index 0 is collectFeaturesRecursive, so a
    // change to the list order in the static block must be matched in the switch.
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    } else {
      switch(methodIndex) {
      case 0:
        // parameters[0] is cast without a check, so the caller must pass the visited Set as the
        // only argument.
        return (T)collectFeaturesRecursive_id2ju2syjlSaS(node, (Set)parameters[0]);
      default:
        throw new BHMethodNotFoundException(this, method);
      }
    }
  }

  /**
   * No concept-level methods are declared, so every call made on a concept throws.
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
    // Uses the same id as the handle declared in Classifier__BehaviorDescriptor, which ties this
    // implementation to that method. The single parameter is typed as Object.
    collectFeaturesRecursive_id2ju2syjlSaS = (new SMethodBuilder(new SJavaCompoundTypeImpl(Object.class))).name("collectFeaturesRecursive").modifiers(8, AccessPrivileges.PROTECTED).concept(CONCEPT).id("2ju2syjlSaS").build(new SParameter[]{SMethodBuilder.createJavaParameter(Object.class, "")});
    BH_METHODS = Arrays.asList(collectFeaturesRecursive_id2ju2syjlSaS);
  }

  /**
   * features is a link of the Classifier concept, extends and implements belong to Annotation, and
   * interface belongs to the concept at position 6 of BehaviorAspectDescriptor's index, which is
   * InterfaceReference.
   */
  private static final class LINKS {
    static final SContainmentLink features$1AVL = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264860434L, 2656571587264861371L, "features");
    static final SReferenceLink extends$Lc_X = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736909L, "extends");
    static final SContainmentLink implements$Liel = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736912L, "implements");
    static final SReferenceLink interface$bQ4r = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264865491L, 2656571587264865492L, "interface");
  }
}
