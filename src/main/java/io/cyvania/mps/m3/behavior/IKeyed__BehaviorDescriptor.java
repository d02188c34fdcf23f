/*
 * Computes dotted qualified names for nodes that implement the IKeyed interface concept and makes
 * that computation callable through the behavior runtime. qualifiedName climbs to the nearest
 * keyed ancestor and calls itself on it through the public SMethod handle, so the prefix is built
 * from the outermost keyed node inward. A node-level call reaches the body through invokeSpecial0,
 * which maps the handle to its position in BH_METHODS. There are no concept-level methods, so the
 * concept overload always throws.
 */
package io.cyvania.mps.m3.behavior;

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
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Behavior for IKeyed nodes: the name qualified by the names of the keyed nodes around it.
 */
public final class IKeyed__BehaviorDescriptor extends BaseBHDescriptor {
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getInterfaceConcept(130337768582238148L, -4713535242151210179L, 7434462380790650845L, "io.cyvania.mps.m3.structure.IKeyed");
  /**
   * Handle that callers use to invoke qualifiedName: public, no parameters, String result,
   * identified by its id string. It shares its name with the static body below; the handle is what
   * gets dispatched, and the static method does the computing.
   */
  public static final SMethod<String> qualifiedName_id2ju2syjkoW7 = new SMethodBuilder(new SJavaCompoundTypeImpl(String.class)).name("qualifiedName").modifiers(0, AccessPrivileges.PUBLIC).concept(IKeyed__BehaviorDescriptor.CONCEPT).id("2ju2syjkoW7").build(new SParameter[0]);
  /**
   * A handle's position in this list is the index that invokeSpecial0 switches on, so
   * qualifiedName must stay at index 0 to match case 0.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.asList(IKeyed__BehaviorDescriptor.qualifiedName_id2ju2syjkoW7);

  private static void ___init___(@NotNull final SNode __thisNode__) {
  }

  /**
   * The enclosing keyed node's qualified name, a dot, then this node's name: a concept C of
   * language L gives "L.C", its feature f "L.C.f". A node with no keyed ancestor gives its name.
   */
  static String qualifiedName_id2ju2syjkoW7(@NotNull final SNode __thisNode__) {
    // The false inclusion flag starts the search above this node. If the node itself could match,
    // the recursive call below would call back into the same node and never end.
    SNode namespace = SNodeOperations.getNodeAncestor(__thisNode__, CONCEPTS.IKeyed$4K, false, false);
    // Topmost keyed node: its bare name becomes the prefix that every keyed descendant builds on.
    if (namespace == null) {
      return SPropertyOperations.getString(__thisNode__, PROPS.name$MnvL);
    }
    // Goes through the handle rather than the static body, so the ancestor's prefix comes from the
    // runtime's dispatch for that node. Each keyed level adds one dot, so a node nested three
    // keyed levels deep gets a name with two dots.
    return IKeyed__BehaviorDescriptor.qualifiedName_id2ju2syjkoW7.invoke(namespace) + "." + SPropertyOperations.getString(__thisNode__, PROPS.name$MnvL);
  }

  /*package*/ IKeyed__BehaviorDescriptor() {
  }

  protected void initNode(@NotNull final SNode node, @NotNull final SConstructor constructor, @Nullable final Object[] parameters) {
    IKeyed__BehaviorDescriptor.___init___(node);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SNode node, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // indexOf looks the handle up in BH_METHODS; a handle that is not in the list throws here
    // instead of falling into the switch.
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }
    switch (methodIndex) {
      case 0:
        return (T) IKeyed__BehaviorDescriptor.qualifiedName_id2ju2syjkoW7(node);
    }
    throw new BHMethodNotFoundException(this, method);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SAbstractConcept concept, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // No concept-level method exists, so the switch has no case and every handle, whether known or
    // not, ends in BHMethodNotFoundException.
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
   * The same concept as CONCEPT, held with interface-concept type so the ancestor search can use
   * it.
   */
  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept IKeyed$4K = MetaAdapterFactory.getInterfaceConcept(130337768582238148L, -4713535242151210179L, 7434462380790650845L, "io.cyvania.mps.m3.structure.IKeyed");
  }

  /**
   * The name property belongs to a concept of another language, whose first two ids differ from
   * this language's, so it is looked up with its own ids.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }
}
