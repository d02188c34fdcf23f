/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.util.UUID;
import jetbrains.mps.project.Project;
import jetbrains.mps.smodel.SModelImpl;
import jetbrains.mps.smodel.SModelReferenceImpl;
import jetbrains.mps.smodel.SRepositoryImpl;
import org.jetbrains.mps.openapi.model.SModel;

public abstract class BaseTransformationTest implements TransformationTest {
  private final TestParametersCache myParameters;
  private SModel myTransientModel;

  public BaseTransformationTest(TestParametersCache parameters) {
    myParameters = parameters;
  }

  @Override
  public SModel getModelDescriptor() {
    return myParameters.getTestModel();
  }

  @Override
  public SModel getTransientModel() {
    return myTransientModel;
  }

  @Override
  public Project getProject() {
    return myParameters.getProject();
  }

  @Override
  public void setUpTransientModel() {
    String name = getModelDescriptor().getName() + "@transient";
    myTransientModel = new SModelImpl(SModelReferenceImpl.parse("r:" + UUID.randomUUID() + "(" + name + ")"));
    SRepositoryImpl.getInstance().addModel(myTransientModel);
  }

  @Override
  public void disposeTransientModel() {
    if (myTransientModel != null) {
      SRepositoryImpl.getInstance().removeModel(myTransientModel);
      myTransientModel = null;
    }
  }
}
