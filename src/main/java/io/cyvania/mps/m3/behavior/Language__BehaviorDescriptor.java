/*
 * Supplies the runtime behavior for Language nodes: a name accessor, a fresh random key on
 * creation, and the entities visible from a language. allVisibleEntities creates one visited set
 * and passes it first to a walk from this language and then to a walk from a fixed builtin
 * language. Each walk recurses through dependsOn references, and each language adds its entities
 * at most once. Calls arrive through the public SMethod handles, and invokeSpecial0 dispatches
 * them by their position in the list.
 */
package io.cyvania.mps.m3.behavior;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import jetbrains.mps.core.aspects.behaviour.AccessPrivileges;
import jetbrains.mps.core.aspects.behaviour.BaseBHDescriptor;
import jetbrains.mps.core.aspects.behaviour.SJavaCompoundTypeImpl;
import jetbrains.mps.core.aspects.behaviour.SMethodBuilder;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.core.aspects.behaviour.api.SParameter;
import jetbrains.mps.internal.collections.runtime.ISetSequence;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

public final class Language__BehaviorDescriptor extends BaseBHDescriptor {
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
  public static final SMethod<String> getFqName_idhEwIO9y = new SMethodBuilder(new SJavaCompoundTypeImpl(String.class)).name("getFqName").modifiers(8, AccessPrivileges.PUBLIC).concept(Language__BehaviorDescriptor.CONCEPT).id("hEwIO9y").build(new SParameter[0]);
  public static final SMethod<Iterable<SNode>> allVisibleEntities_id59Df55kqLli = new SMethodBuilder(new SJavaCompoundTypeImpl(Object.class)).name("allVisibleEntities").modifiers(0, AccessPrivileges.PUBLIC).concept(Language__BehaviorDescriptor.CONCEPT).id("59Df55kqLli").build(new SParameter[0]);
  /**
   * Declared with Object for both parameter and return type, so callers must pass a Set<SNode>.
   */
  public static final SMethod<Iterable<SNode>> collectVisibleEntitiesRecusive_id59Df55kqNMM = new SMethodBuilder(new SJavaCompoundTypeImpl(Object.class)).name("collectVisibleEntitiesRecusive").modifiers(0, AccessPrivileges.PROTECTED).concept(Language__BehaviorDescriptor.CONCEPT).id("59Df55kqNMM").build(new SParameter[]{SMethodBuilder.createJavaParameter(Object.class, "")});
  /**
   * This order fixes the switch indexes 0, 1 and 2 in invokeSpecial0, so the list and the cases
   * must change together.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.asList(Language__BehaviorDescriptor.getFqName_idhEwIO9y, Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli, Language__BehaviorDescriptor.collectVisibleEntitiesRecusive_id59Df55kqNMM);

  private static void ___init___(@NotNull final SNode __thisNode__) {
    // Runs on every initialization and gives each new node its own random UUID string as its key,
    // replacing any value set before.
    SPropertyOperations.assign(__thisNode__, PROPS.key$6Nzq, UUID.randomUUID().toString());
  }

  static String getFqName_idhEwIO9y(@NotNull final SNode __thisNode__) {
    // Returns only the name property with no qualifier added, so a language named core yields
    // "core".
    return SPropertyOperations.getString(__thisNode__, PROPS.name$MnvL);
  }

  static Iterable<SNode> allVisibleEntities_id59Df55kqLli(@NotNull final SNode __thisNode__) {
    // One insertion-ordered set is shared by both walks. The first walk finishes before the second
    // starts, so any language it reached, the builtin one included, is skipped by the second walk
    // and its entities appear only once.
    ISetSequence visitedLanguages = SetSequence.fromSet(new LinkedHashSet<>());
    // The builtin language is resolved from a fixed node pointer in the repository of this node's
    // model. If this node is that language, the second walk returns an empty set.
    return Sequence.fromIterable(Language__BehaviorDescriptor.collectVisibleEntitiesRecusive_id59Df55kqNMM.invoke(__thisNode__, visitedLanguages)).concat(Sequence.fromIterable(Language__BehaviorDescriptor.collectVisibleEntitiesRecusive_id59Df55kqNMM.invoke(SPointerOperations.resolveNode(new SNodePointer("r:74e14b22-3b4a-45ce-940b-9bdca99c102f(io.cyvania.mps.m3.builtin)", "2656571587265754364"), SNodeOperations.getModel(__thisNode__).getRepository()), visitedLanguages)));
  }

  static Iterable<SNode> collectVisibleEntitiesRecusive_id59Df55kqNMM(@NotNull final SNode __thisNode__, Set<SNode> visitedLanguages) {
    // A language already visited adds nothing, which stops cycles. For example, if A depends on B
    // and B on A, the walk from A adds A, then B, then meets A again and returns empty, giving A's
    // entities followed by B's.
    if (SetSequence.fromSet(visitedLanguages).contains(__thisNode__)) {
      return Collections.emptySet();
    } else {
      // Marking the language before recursing is what lets the check above catch a language that
      // depends on itself, directly or through other languages.
      SetSequence.fromSet(visitedLanguages).addElement(__thisNode__);
      Iterable<SNode> result = SLinkOperations.getChildren(__thisNode__, LINKS.entities$O185);
      for (SNode d : ListSequence.fromList(SLinkOperations.getChildren(__thisNode__, LINKS.dependsOn$jHBX))) {
        // Dependencies are followed depth first in dependsOn order, each through the language
        // target of the LanguageReference child. Entities therefore come out as this language's
        // own, then each dependency's subtree in turn.
        result = Sequence.fromIterable(result).concat(Sequence.fromIterable(Language__BehaviorDescriptor.collectVisibleEntitiesRecusive_id59Df55kqNMM.invoke(SLinkOperations.getTarget(d, LINKS.language$Qgsr), visitedLanguages)));
      }
      return result;
    }
  }

  /*package*/ Language__BehaviorDescriptor() {
  }

  protected void initNode(@NotNull final SNode node, @NotNull final SConstructor constructor, @Nullable final Object[] parameters) {
    Language__BehaviorDescriptor.___init___(node);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SNode node, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // A handle not declared in BH_METHODS gives -1 and fails before the switch.
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }
    switch (methodIndex) {
      case 0:
        return (T) Language__BehaviorDescriptor.getFqName_idhEwIO9y(node);
      case 1:
        return (T) Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli(node);
      case 2:
        // parameters must have at least one element. A null array, an empty array or a first
        // element that is not a Set fails here with a runtime exception, not with
        // BHMethodNotFoundException.
        return (T) Language__BehaviorDescriptor.collectVisibleEntitiesRecusive_id59Df55kqNMM(node, (Set<SNode>) parameters[0]);
    }
    throw new BHMethodNotFoundException(this, method);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SAbstractConcept concept, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // No method can be called on the concept alone, so the empty switch sends every handle to
    // BHMethodNotFoundException.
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
   * key and name belong to concepts other than Language, as their owner ids show, though both are
   * read and written on Language nodes here.
   */
  private static final class PROPS {
    /*package*/ static final SProperty key$6Nzq = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 7434462380790650845L, 2656571587264857353L, "key");
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  private static final class LINKS {
    /*package*/ static final SContainmentLink entities$O185 = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2656571587264870511L, "entities");
    /*package*/ static final SReferenceLink language$Qgsr = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264871634L, 2656571587264871635L, "language");
    /*package*/ static final SContainmentLink dependsOn$jHBX = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2656571587264871163L, "dependsOn");
  }
}
