/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.SDataTypeId;

/** A primitive data type (string, integer, boolean) declared by a language. */
public class PrimitiveDataTypeDescriptor implements DataTypeDescriptor {
  private final SDataTypeId myId;
  private final String myName;
  private final String myOrigin;

  public PrimitiveDataTypeDescriptor(SDataTypeId id, String name, String origin) {
    myId = id;
    myName = name;
    myOrigin = origin;
  }

  public SDataTypeId getId() {
    return myId;
  }

  public String getName() {
    return myName;
  }

  public String getOrigin() {
    return myOrigin;
  }
}
