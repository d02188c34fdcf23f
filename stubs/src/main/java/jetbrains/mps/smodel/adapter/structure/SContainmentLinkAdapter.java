/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import jetbrains.mps.smodel.adapter.ids.SContainmentLinkId;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.LinkDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;

public class SContainmentLinkAdapter implements SContainmentLink {
  private final SContainmentLinkId myId;
  private final String myName;

  public SContainmentLinkAdapter(SContainmentLinkId id, String name) {
    myId = id;
    myName = name;
  }

  /** null when the owner concept is unknown or does not declare it */
  public LinkDescriptor getDescriptor() {
    ConceptDescriptor d = ConceptRegistry.descriptor(myId.getConceptId());
    if (d != null) {
      for (LinkDescriptor l : d.getOwnLinks()) {
        if (l.getId().equals(myId)) {
          return l;
        }
      }
    }
    return null;
  }

  public SContainmentLinkId getId() {
    return myId;
  }

  public String getName() {
    LinkDescriptor l = getDescriptor();
    return l != null ? l.getName() : myName;
  }

  public SAbstractConcept getOwner() {
    return ConceptRegistry.byId(myId.getConceptId());
  }

  /** an unknown link holds any number of nodes of any concept */
  public boolean isMultiple() {
    LinkDescriptor l = getDescriptor();
    return l == null || l.isMultiple();
  }

  public boolean isOptional() {
    LinkDescriptor l = getDescriptor();
    return l == null || l.isOptional();
  }

  public SAbstractConcept getTargetConcept() {
    LinkDescriptor l = getDescriptor();
    return l == null || l.getTargetConcept() == null ? MetaAdapterFactory.getConcept(MetaAdapterFactory.BASE_CONCEPT, "jetbrains.mps.lang.core.structure.BaseConcept") : ConceptRegistry.byId(l.getTargetConcept());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SContainmentLinkAdapter && ((SContainmentLinkAdapter) o).myId.equals(myId);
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
