/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.project;

import jetbrains.mps.smodel.SRepositoryImpl;
import org.jetbrains.mps.openapi.module.SRepository;

/** The project of the test run: the host's one repository. */
public class ProjectBase extends Project {
  private final Platform myPlatform = new Platform();

  @Override
  public SRepository getRepository() {
    return SRepositoryImpl.getInstance();
  }

  public Platform getPlatform() {
    return myPlatform;
  }
}
