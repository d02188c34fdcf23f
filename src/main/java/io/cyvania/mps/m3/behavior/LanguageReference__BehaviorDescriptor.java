/*
 * Supplies the runtime behavior for LanguageReference nodes through one public method,
 * getPresentation, which renders the reference as an arrow followed by the presentation of the
 * language it points to. Callers use the public SMethod handle, and the base descriptor routes the
 * call to invokeSpecial0. invokeSpecial0 finds the handle's position in BH_METHODS and calls the
 * matching static implementation.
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
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

public final class LanguageReference__BehaviorDescriptor extends BaseBHDescriptor {
  /**
   * Concept handle built from fixed numeric ids; getConcept returns it, and the method builder
   * binds getPresentation to it.
   */
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264871634L, "io.cyvania.mps.m3.structure.LanguageReference");
  public static final SMethod<String> getPresentation_idhEwIMiw = new SMethodBuilder(new SJavaCompoundTypeImpl(String.class)).name("getPresentation").modifiers(8, AccessPrivileges.PUBLIC).concept(LanguageReference__BehaviorDescriptor.CONCEPT).id("hEwIMiw").build(new SParameter[0]);
  /**
   * A method's position in this list is its dispatch index in the switch of invokeSpecial0, so any
   * method added or reordered here needs the case numbers changed to match.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.asList(LanguageReference__BehaviorDescriptor.getPresentation_idhEwIMiw);

  private static void ___init___(@NotNull final SNode __thisNode__) {
    // nothing to do;
  }

  /**
   * Delegates to BaseConcept's presentation of the referenced language, so a target presented as
   * Foo yields "->Foo".
   */
  static String getPresentation_idhEwIMiw(@NotNull final SNode __thisNode__) {
    return "->" + BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(SLinkOperations.getTarget(__thisNode__, LINKS.language$Qgsr));
  }

  /*package*/ LanguageReference__BehaviorDescriptor() {
  }

  /**
   * LanguageReference nodes need no setup, so initialization ignores the constructor and its
   * parameters.
   */
  protected void initNode(@NotNull final SNode node, @NotNull final SConstructor constructor, @Nullable final Object[] parameters) {
    LanguageReference__BehaviorDescriptor.___init___(node);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SNode node, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // A handle not declared here gives -1 and fails at once with BHMethodNotFoundException instead
    // of reaching the switch.
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }
    switch (methodIndex) {
      case 0:
        return (T) LanguageReference__BehaviorDescriptor.getPresentation_idhEwIMiw(node);
    }
    throw new BHMethodNotFoundException(this, method);
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(@NotNull final SAbstractConcept concept, @NotNull final SMethod<T> method, @Nullable final Object[] parameters) {
    // No calls are supported on the concept alone, so the empty switch sends every handle, listed
    // or not, to BHMethodNotFoundException.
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

  private static final class LINKS {
    /*package*/ static final SReferenceLink language$Qgsr = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264871634L, 2656571587264871635L, "language");
  }
}
