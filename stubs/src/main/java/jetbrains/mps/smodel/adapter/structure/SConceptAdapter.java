/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;

/** A concept (not an interface). One that names no super concept extends lang.core's BaseConcept. */
public class SConceptAdapter extends SAbstractConceptAdapter implements SConcept {
  public SConceptAdapter(SConceptId id, String qualifiedName) {
    super(id, qualifiedName);
  }

  public SConcept getSuperConcept() {
    if (myId.equals(MetaAdapterFactory.BASE_CONCEPT)) {
      return null;
    }
    ConceptDescriptor d = getDescriptor();
    SConceptId superId = d == null ? null : d.getSuperConceptId();
    if (superId == null) {
      return new SConceptAdapter(MetaAdapterFactory.BASE_CONCEPT, "jetbrains.mps.lang.core.structure.BaseConcept");
    }
    SAbstractConcept c = ConceptRegistry.byId(superId);
    return c instanceof SConcept ? (SConcept) c : new SConceptAdapter(superId, null);
  }

  public boolean isRootable() {
    ConceptDescriptor d = getDescriptor();
    return d != null && d.isRootable();
  }

  @Override
  protected List<SAbstractConcept> getDirectSupers() {
    List<SAbstractConcept> result = new ArrayList<>();
    SConcept superConcept = getSuperConcept();
    if (superConcept != null) {
      result.add(superConcept);
    }
    for (SInterfaceConcept i : getSuperInterfaces()) {
      result.add(i);
    }
    return result;
  }
}
