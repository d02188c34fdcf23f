/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour;

/** The Java type of a behavior method's result. */
public class SJavaCompoundTypeImpl {
  public SJavaCompoundTypeImpl(Class<?> cls) {
  }
}
