/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;

public class ConstrainedStringDatatypeDescriptorImpl implements ConstrainedStringDatatypeDescriptor {
  private final SDataTypeId myId;
  private final String myName;
  private final String myOrigin;
  private final String myPattern;

  public ConstrainedStringDatatypeDescriptorImpl(long langHigh, long langLow, long id, String name, String origin, String pattern) {
    myId = MetaIdFactory.dataTypeId(langHigh, langLow, id);
    myName = name;
    myOrigin = origin;
    myPattern = pattern;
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

  public String getPattern() {
    return myPattern;
  }
}
