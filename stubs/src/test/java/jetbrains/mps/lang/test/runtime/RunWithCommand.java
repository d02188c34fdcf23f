/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/** Runs each test as one command: the test's transient model exists for the length of the test. */
public class RunWithCommand implements TestRule {
  private final TransformationTest myTest;

  public RunWithCommand(TransformationTest test) {
    myTest = test;
  }

  @Override
  public Statement apply(final Statement base, Description description) {
    return new Statement() {
      @Override
      public void evaluate() throws Throwable {
        myTest.setUpTransientModel();
        try {
          base.evaluate();
        } finally {
          myTest.disposeTransientModel();
        }
      }
    };
  }
}
