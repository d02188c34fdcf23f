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
    private final String myPresentation;
    private final long myId;
    private final String myOrigin;

    public MemberDescriptor(String name, String presentation, long id, String origin) {
      myName = name;
      myPresentation = presentation;
      myId = id;
      myOrigin = origin;
    }

    public String getName() {
      return myName;
    }

    public String getPresentation() {
      return myPresentation;
    }

    public long getIdValue() {
      return myId;
    }

    public String getOrigin() {
      return myOrigin;
    }
  }
}
