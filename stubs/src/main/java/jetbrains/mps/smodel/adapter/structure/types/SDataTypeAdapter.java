/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure.types;

import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.structure.ConceptRegistry;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import org.jetbrains.mps.openapi.language.SDataType;

/** A data type by id; values are kept as their text. */
public class SDataTypeAdapter implements SDataType {
  private final SDataTypeId myId;
  private final String myName;

  public SDataTypeAdapter(SDataTypeId id, String name) {
    myId = id;
    myName = name;
  }

  public SDataTypeId getId() {
    return myId;
  }

  /** null for a data type that no loaded language declares */
  public DataTypeDescriptor getDescriptor() {
    return ConceptRegistry.dataType(myId);
  }

  public String getName() {
    DataTypeDescriptor d = getDescriptor();
    return d != null ? d.getName() : myName;
  }

  public String toString(Object value) {
    return value == null ? null : value.toString();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SDataTypeAdapter && ((SDataTypeAdapter) o).myId.equals(myId);
  }

  @Override
  public int hashCode() {
    return myId.hashCode();
  }

  @Override
  public String toString() {
    return String.valueOf(getName());
  }
}
