/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.project;

import org.jetbrains.mps.openapi.module.SRepository;

public abstract class Project {
  public abstract SRepository getRepository();
}
