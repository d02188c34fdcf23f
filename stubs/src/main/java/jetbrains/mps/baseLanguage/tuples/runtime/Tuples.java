/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.baseLanguage.tuples.runtime;

public class Tuples {
  private Tuples() {
  }

  public interface _2<A, B> {
    A _0();

    B _1();
  }
}
