/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import jetbrains.mps.project.Project;
import org.jetbrains.mps.openapi.model.SModel;

/** A test that runs against a test model: the model itself, and the transient model one test may change. */
public interface TransformationTest {
  /** the test model as loaded */
  SModel getModelDescriptor();
  /** the model of the running test; it starts empty */
  SModel getTransientModel();
  Project getProject();
  void setUpTransientModel();
  void disposeTransientModel();
}
