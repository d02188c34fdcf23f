/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.impl;

public class GenerationFailureException extends Exception {
  public GenerationFailureException(String message) {
    super(message);
  }
}
