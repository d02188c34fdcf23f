/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour;

import java.util.List;
import jetbrains.mps.core.aspects.behaviour.api.BHDescriptor;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

/** Base of the generated behavior descriptors; BehaviorRuntime calls them through BHDescriptor. */
public abstract class BaseBHDescriptor implements BHDescriptor {
  private static final SConstructor DEFAULT_CONSTRUCTOR = new SConstructor() {
  };

  public abstract SAbstractConcept getConcept();

  public abstract List<SMethod<?>> getDeclaredMethods();

  protected abstract void initNode(SNode node, SConstructor constructor, Object[] parameters);

  protected abstract <T> T invokeSpecial0(SNode node, SMethod<T> method, Object[] parameters);

  protected abstract <T> T invokeSpecial0(SAbstractConcept concept, SMethod<T> method, Object[] parameters);

  public void initConcept(SNode node) {
    initNode(node, DEFAULT_CONSTRUCTOR, null);
  }

  public <T> T invokeSpecial(SNode node, SMethod<T> method, Object... parameters) {
    return invokeSpecial0(node, method, parameters);
  }
}
