/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.core.behavior;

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
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

/** The behavior of lang.core's BaseConcept, the last stop of every behavior call. */
public final class BaseConcept__BehaviorDescriptor extends BaseBHDescriptor {
  public static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(-3554657779850784990L, -7236703803128771572L, 1133920641626L, "jetbrains.mps.lang.core.structure.BaseConcept");
  public static final SMethod<String> getPresentation_idhEwIMiw = new SMethodBuilder<String>(new SJavaCompoundTypeImpl(String.class)).name("getPresentation").modifiers(8, AccessPrivileges.PUBLIC).concept(CONCEPT).id("hEwIMiw").build(new SParameter[0]);
  public static final BaseConcept__BehaviorDescriptor INSTANCE = new BaseConcept__BehaviorDescriptor();
  /**
   * Only getPresentation is declared here, while MPS's BaseConcept behavior declares many more
   * methods, such as getDetailedPresentation and getScope; a call to any of those ends in
   * BHMethodNotFoundException from invokeSpecial0.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.<SMethod<?>>asList(getPresentation_idhEwIMiw);

  private BaseConcept__BehaviorDescriptor() {
  }

  /** The node's name; a node without one shows its concept's alias, else the concept's name. */
  static String getPresentation_idhEwIMiw(SNode node) {
    String name = node.getName();
    if (name != null) {
      return name;
    }
    String alias = node.getConcept().getConceptAlias();
    return alias == null || alias.isEmpty() ? node.getConcept().getName() : alias;
  }

  protected void initNode(SNode node, SConstructor constructor, Object[] parameters) {
  }

  @SuppressWarnings("unchecked")
  protected <T> T invokeSpecial0(SNode node, SMethod<T> method, Object[] parameters) {
    if (BH_METHODS.indexOf(method) == 0) {
      return (T) getPresentation_idhEwIMiw(node);
    }
    throw new BHMethodNotFoundException(this, method);
  }

  protected <T> T invokeSpecial0(SAbstractConcept concept, SMethod<T> method, Object[] parameters) {
    throw new BHMethodNotFoundException(this, method);
  }

  public List<SMethod<?>> getDeclaredMethods() {
    return BH_METHODS;
  }

  public SAbstractConcept getConcept() {
    return CONCEPT;
  }
}
