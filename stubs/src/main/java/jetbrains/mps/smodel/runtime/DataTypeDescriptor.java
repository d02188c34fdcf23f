/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.SDataTypeId;

public interface DataTypeDescriptor {
  SDataTypeId getId();

  String getName();

  /** "r:uuid(model)/id" of the declaration, or null */
  String getOrigin();
}
