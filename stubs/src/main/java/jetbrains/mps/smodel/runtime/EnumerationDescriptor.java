/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import java.util.List;

public interface EnumerationDescriptor extends DataTypeDescriptor {
  /** in declaration order */
  List<MemberDescriptor> getMembers();

  /** null when no literal has this name */
  MemberDescriptor getMember(String name);

  /** null when no literal has this id */
  MemberDescriptor getMember(long id);

  /** null when the enumeration has no default literal */
  MemberDescriptor getDefault();

  class MemberDescriptor {
    private final String myName;
    private final long myId;

    public MemberDescriptor(String name, String presentation, long id, String origin) {
      myName = name;
      myId = id;
    }

    public String getName() {
      return myName;
    }

    public long getIdValue() {
      return myId;
    }
  }
}
