/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;

public class SInterfaceConceptAdapter extends SAbstractConceptAdapter implements SInterfaceConcept {
  public SInterfaceConceptAdapter(SConceptId id, String qualifiedName) {
    super(id, qualifiedName);
  }

  @Override
  protected List<SAbstractConcept> getDirectSupers() {
    List<SAbstractConcept> result = new ArrayList<>();
    for (SInterfaceConcept i : getSuperInterfaces()) {
      result.add(i);
    }
    return result;
  }
}
