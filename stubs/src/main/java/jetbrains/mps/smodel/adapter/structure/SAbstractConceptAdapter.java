/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import jetbrains.mps.smodel.SNodeIdImpl;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.StructureModels;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.LinkDescriptor;
import jetbrains.mps.smodel.runtime.PropertyDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConceptFeature;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.model.SNodeReference;

/** A concept or interface by id; what it says comes from the registry, so an unknown id still works. */
public abstract class SAbstractConceptAdapter implements SAbstractConcept {
  protected final SConceptId myId;
  private final String myQualifiedName;

  protected SAbstractConceptAdapter(SConceptId id, String qualifiedName) {
    myId = id;
    myQualifiedName = qualifiedName;
  }

  /** null for a concept that no loaded language declares */
  public ConceptDescriptor getDescriptor() {
    return ConceptRegistry.descriptor(myId);
  }

  /** the super concept and the interfaces this one names directly */
  protected abstract List<SAbstractConcept> getDirectSupers();

  /** the interfaces this one names directly */
  public Iterable<SInterfaceConcept> getSuperInterfaces() {
    List<SInterfaceConcept> result = new ArrayList<>();
    ConceptDescriptor d = getDescriptor();
    if (d != null) {
      for (SConceptId id : d.getParentsIds()) {
        result.add(new SInterfaceConceptAdapter(id, null));
      }
    }
    return result;
  }

  public SConceptId getId() {
    return myId;
  }

  public String getName() {
    ConceptDescriptor d = getDescriptor();
    if (d != null) {
      return d.getName();
    }
    String q = getQualifiedName();
    return q.substring(q.lastIndexOf('.') + 1);
  }

  public String getQualifiedName() {
    ConceptDescriptor d = getDescriptor();
    if (d != null) {
      return d.getConceptFqName();
    }
    return myQualifiedName != null ? myQualifiedName : myId.toString();
  }

  public SLanguage getLanguage() {
    ConceptDescriptor d = getDescriptor();
    String namespace = d != null ? d.getLanguageNamespace() : null;
    if (namespace == null && myQualifiedName != null) {
      int i = myQualifiedName.indexOf(".structure.");
      namespace = i >= 0 ? myQualifiedName.substring(0, i) : null;
    }
    return MetaAdapterFactory.getLanguage(myId.getLanguageId(), namespace);
  }

  public String getConceptAlias() {
    ConceptDescriptor d = getDescriptor();
    return d == null || d.getConceptAlias() == null ? "" : d.getConceptAlias();
  }

  public boolean isAbstract() {
    ConceptDescriptor d = getDescriptor();
    return d != null && d.isAbstract();
  }

  public boolean isValid() {
    return getDescriptor() != null;
  }

  public boolean isSubConceptOf(SAbstractConcept concept) {
    return getAllSuperConcepts().contains(concept);
  }

  public Collection<SAbstractConcept> getAllSuperConcepts() {
    LinkedHashSet<SAbstractConcept> result = new LinkedHashSet<>();
    List<SAbstractConcept> queue = new ArrayList<>();
    queue.add(this);
    for (int i = 0; i < queue.size(); i++) {
      SAbstractConcept c = queue.get(i);
      if (result.add(c)) {
        queue.addAll(((SAbstractConceptAdapter) c).getDirectSupers());
      }
    }
    return new ArrayList<>(result);
  }

  public Collection<SProperty> getProperties() {
    List<SProperty> result = new ArrayList<>();
    for (SAbstractConcept c : getAllSuperConcepts()) {
      ConceptDescriptor d = ((SAbstractConceptAdapter) c).getDescriptor();
      if (d != null) {
        for (PropertyDescriptor p : d.getOwnProperties()) {
          result.add(new SPropertyAdapter(p.getId(), p.getName()));
        }
      }
    }
    return result;
  }

  public Collection<SContainmentLink> getContainmentLinks() {
    List<SContainmentLink> result = new ArrayList<>();
    for (SAbstractConcept c : getAllSuperConcepts()) {
      ConceptDescriptor d = ((SAbstractConceptAdapter) c).getDescriptor();
      if (d != null) {
        for (LinkDescriptor l : d.getOwnLinks()) {
          result.add(new SContainmentLinkAdapter(l.getId(), l.getName()));
        }
      }
    }
    return result;
  }

  public Collection<SReferenceLink> getReferenceLinks() {
    List<SReferenceLink> result = new ArrayList<>();
    for (SAbstractConcept c : getAllSuperConcepts()) {
      ConceptDescriptor d = ((SAbstractConceptAdapter) c).getDescriptor();
      if (d != null) {
        for (ReferenceDescriptor r : d.getOwnReferences()) {
          result.add(new SReferenceLinkAdapter(r.getId(), r.getName()));
        }
      }
    }
    return result;
  }

  public SProperty getProperty(String name) {
    return byName(getProperties(), name);
  }

  public SContainmentLink getContainmentLink(String name) {
    return byName(getContainmentLinks(), name);
  }

  public SReferenceLink getReferenceLink(String name) {
    return byName(getReferenceLinks(), name);
  }

  private static <T extends SConceptFeature> T byName(Collection<T> features, String name) {
    for (T f : features) {
      if (f.getName().equals(name)) {
        return f;
      }
    }
    return null;
  }

  public SNodeReference getSourceNode() {
    ConceptDescriptor d = getDescriptor();
    SModelReference model = d == null ? null : StructureModels.modelOf(d.getOrigin());
    return model == null ? null : new SNodePointer(model, SNodeIdImpl.regular(myId.getIdValue()));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SAbstractConceptAdapter && ((SAbstractConceptAdapter) o).myId.equals(myId);
  }

  @Override
  public int hashCode() {
    return myId.hashCode();
  }

  @Override
  public String toString() {
    return getQualifiedName();
  }
}
