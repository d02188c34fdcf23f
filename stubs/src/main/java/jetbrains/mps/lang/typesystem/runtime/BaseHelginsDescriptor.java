/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.typesystem.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

/** The subclass's constructor adds its rules to myNonTypesystemRules. */
public class BaseHelginsDescriptor implements IHelginsDescriptor {
  protected Set<NonTypesystemRule_Runtime> myNonTypesystemRules = new LinkedHashSet<NonTypesystemRule_Runtime>();

  public Set<NonTypesystemRule_Runtime> getNonTypesystemRules() {
    return myNonTypesystemRules;
  }
}
