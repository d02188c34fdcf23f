/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import java.util.Collection;
import java.util.Collections;

public abstract class BaseStructureAspectDescriptor implements StructureAspectDescriptor {
  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Collections.emptyList();
  }

  public void reportDependencies(Dependencies deps) {
  }
}
