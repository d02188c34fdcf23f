/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour.api;

import java.util.List;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

/** The behavior of one concept: the methods it declares and its node initialiser. */
public interface BHDescriptor {
  SAbstractConcept getConcept();

  List<SMethod<?>> getDeclaredMethods();

  /** runs this concept's own initialiser on the node (not those of its super concepts) */
  void initConcept(SNode node);

  /** runs this concept's own implementation of the method */
  <T> T invokeSpecial(SNode node, SMethod<T> method, Object... parameters);
}
