/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.baseLanguage.tuples.runtime;

public class MultiTuple {
  private MultiTuple() {
  }

  public static <A, B> Tuples._2<A, B> from(final A a, final B b) {
    return new Tuples._2<A, B>() {
      public A _0() {
        return a;
      }

      public B _1() {
        return b;
      }
    };
  }
}
