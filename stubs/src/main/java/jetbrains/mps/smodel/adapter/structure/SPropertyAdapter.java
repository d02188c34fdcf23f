/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import jetbrains.mps.smodel.adapter.ids.SPropertyId;
import jetbrains.mps.smodel.adapter.structure.types.SPrimitiveTypes;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.PropertyDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SProperty;

public class SPropertyAdapter implements SProperty {
  private final SPropertyId myId;
  private final String myName;

  public SPropertyAdapter(SPropertyId id, String name) {
    myId = id;
    myName = name;
  }

  /** null when the owner concept is unknown or does not declare it */
  public PropertyDescriptor getDescriptor() {
    ConceptDescriptor d = ConceptRegistry.descriptor(myId.getConceptId());
    if (d != null) {
      for (PropertyDescriptor p : d.getOwnProperties()) {
        if (p.getId().equals(myId)) {
          return p;
        }
      }
    }
    return null;
  }

  public SPropertyId getId() {
    return myId;
  }

  public String getName() {
    PropertyDescriptor p = getDescriptor();
    return p != null ? p.getName() : myName;
  }

  public SAbstractConcept getOwner() {
    return ConceptRegistry.byId(myId.getConceptId());
  }

  /** the declared type; string when the property is not known */
  public SDataType getType() {
    PropertyDescriptor p = getDescriptor();
    return p == null || p.getDataType() == null ? SPrimitiveTypes.STRING : MetaAdapterFactory.getDataType(p.getDataType());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SPropertyAdapter && ((SPropertyAdapter) o).myId.equals(myId);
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
