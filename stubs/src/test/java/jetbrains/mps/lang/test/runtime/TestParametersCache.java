/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.io.InputStream;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.project.ProjectBase;
import jetbrains.mps.smodel.SModelReferenceImpl;
import jetbrains.mps.smodel.SRepositoryImpl;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Loads the test model that the model reference names, for the test class it guards, into the
 * host's repository. The model comes from the test resource {@code models/<model name>.xml}
 * (model file format), e.g. {@code models/io.cyvania.mps.lang.test.m3@tests.xml}.
 */
public class TestParametersCache implements TestRule {
  private final Class<?> myTestClass;
  private final SModelReference myModelReference;
  private final ProjectBase myProject = new ProjectBase();
  private SModel myModel;

  public TestParametersCache(Class<?> testClass, String homeMacro, String modelReference, boolean reopenProject) {
    myTestClass = testClass;
    myModelReference = SModelReferenceImpl.parse(modelReference);
  }

  @Override
  public Statement apply(final Statement base, Description description) {
    return new Statement() {
      @Override
      public void evaluate() throws Throwable {
        load();
        try {
          base.evaluate();
        } finally {
          SRepositoryImpl.getInstance().removeModel(myModel);
          myModel = null;
        }
      }
    };
  }

  SModel getTestModel() {
    return myModel;
  }

  ProjectBase getProject() {
    return myProject;
  }

  private void load() throws Exception {
    String resource = "/models/" + myModelReference.getModelName() + ".xml";
    try (InputStream in = myTestClass.getResourceAsStream(resource)) {
      if (in == null) {
        throw new IllegalStateException("no test model " + myModelReference + ": resource " + resource + " is missing");
      }
      myModel = ModelFiles.read(in);
    }
    if (!myModelReference.equals(myModel.getReference())) {
      throw new IllegalStateException("resource " + resource + " holds " + myModel.getReference() + ", not " + myModelReference);
    }
    SRepositoryImpl.getInstance().addModel(myModel);
  }
}
