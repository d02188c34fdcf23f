/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import java.util.Collection;
import java.util.Collections;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

public abstract class BaseStructureAspectDescriptor implements StructureAspectDescriptor {
  /** the descriptor of this id among getDescriptors(), or null */
  public ConceptDescriptor getDescriptor(SConceptId id) {
    for (ConceptDescriptor d : getDescriptors()) {
      if (d.getId().equals(id)) {
        return d;
      }
    }
    return null;
  }

  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Collections.emptyList();
  }

  public void reportDependencies(Dependencies deps) {
  }
}
