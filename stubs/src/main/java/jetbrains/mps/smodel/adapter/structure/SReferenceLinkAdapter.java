/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;

public class SReferenceLinkAdapter implements SReferenceLink {
  private final SReferenceLinkId myId;
  private final String myName;

  public SReferenceLinkAdapter(SReferenceLinkId id, String name) {
    myId = id;
    myName = name;
  }

  /** null when the owner concept is unknown or does not declare it */
  public ReferenceDescriptor getDescriptor() {
    ConceptDescriptor d = ConceptRegistry.descriptor(myId.getConceptId());
    if (d != null) {
      for (ReferenceDescriptor r : d.getOwnReferences()) {
        if (r.getId().equals(myId)) {
          return r;
        }
      }
    }
    return null;
  }

  public SReferenceLinkId getId() {
    return myId;
  }

  public String getName() {
    ReferenceDescriptor r = getDescriptor();
    return r != null ? r.getName() : myName;
  }

  public SAbstractConcept getOwner() {
    return ConceptRegistry.byId(myId.getConceptId());
  }

  public boolean isOptional() {
    ReferenceDescriptor r = getDescriptor();
    return r == null || r.isOptional();
  }

  public SAbstractConcept getTargetConcept() {
    ReferenceDescriptor r = getDescriptor();
    return r == null || r.getTargetConcept() == null ? MetaAdapterFactory.getConcept(MetaAdapterFactory.BASE_CONCEPT, "jetbrains.mps.lang.core.structure.BaseConcept") : ConceptRegistry.byId(r.getTargetConcept());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SReferenceLinkAdapter && ((SReferenceLinkAdapter) o).myId.equals(myId);
  }

  @Override
  public int hashCode() {
    return myId.hashCode();
  }

  @Override
  public String toString() {
    return getName();
  }
}
