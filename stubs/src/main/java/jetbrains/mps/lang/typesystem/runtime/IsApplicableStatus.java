/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.typesystem.runtime;

public class IsApplicableStatus {
  private final boolean myApplicable;

  public IsApplicableStatus(boolean applicable, Object pattern) {
    myApplicable = applicable;
  }

  public boolean isApplicable() {
    return myApplicable;
  }
}
