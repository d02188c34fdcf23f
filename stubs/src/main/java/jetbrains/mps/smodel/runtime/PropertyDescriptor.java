/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.ids.SPropertyId;

public final class PropertyDescriptor {
  private final SPropertyId myId;
  private final String myName;
  private final SDataTypeId myType;

  public PropertyDescriptor(SPropertyId id, String name, SDataTypeId type) {
    myId = id;
    myName = name;
    myType = type;
  }

  public SPropertyId getId() {
    return myId;
  }

  public String getName() {
    return myName;
  }

  public SDataTypeId getDataType() {
    return myType;
  }
}
