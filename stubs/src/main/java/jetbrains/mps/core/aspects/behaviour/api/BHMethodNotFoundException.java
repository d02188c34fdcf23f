/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour.api;

public class BHMethodNotFoundException extends RuntimeException {
  public BHMethodNotFoundException(BHDescriptor descriptor, SMethod<?> method) {
    super("Behavior method " + method.getName() + " (" + method.getId() + ") not found in the behavior of "
        + (descriptor == null ? "any concept" : descriptor.getConcept().getQualifiedName()));
  }
}
