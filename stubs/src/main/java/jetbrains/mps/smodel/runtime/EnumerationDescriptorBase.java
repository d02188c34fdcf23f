/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import java.util.AbstractList;
import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;

public abstract class EnumerationDescriptorBase implements EnumerationDescriptor {
  private final SDataTypeId myId;
  private final String myName;
  private final String myOrigin;

  public EnumerationDescriptorBase(long langHigh, long langLow, long id, String name, String origin) {
    myId = MetaIdFactory.dataTypeId(langHigh, langLow, id);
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

  /** The members of an enumeration, in the order of the literal index. */
  public static class MembersList extends AbstractList<MemberDescriptor> {
    private final MemberDescriptor[] myMembers;

    public MembersList(EnumerationDescriptor owner, EnumerationLiteralsIndex index, MemberDescriptor[] members) {
      myMembers = members.clone();
    }

    @Override
    public MemberDescriptor get(int i) {
      return myMembers[i];
    }

    @Override
    public int size() {
      return myMembers.length;
    }
  }
}
