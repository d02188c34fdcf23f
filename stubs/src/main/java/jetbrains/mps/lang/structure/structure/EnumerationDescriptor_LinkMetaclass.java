/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.structure.structure;

import java.util.List;
import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

/** The kind of a link declaration: an aggregation (containment, the default) or a reference. */
public class EnumerationDescriptor_LinkMetaclass extends EnumerationDescriptorBase {
  private final MemberDescriptor myReference = new MemberDescriptor("reference", "reference", 1084199179704L, StructureAspectDescriptor.ORIGIN + "1084199179704");
  private final MemberDescriptor myAggregation = new MemberDescriptor("aggregation", "aggregation", StructureAspectDescriptor.AGGREGATION, StructureAspectDescriptor.ORIGIN + StructureAspectDescriptor.AGGREGATION);
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(StructureAspectDescriptor.LANG_HIGH, StructureAspectDescriptor.LANG_LOW, 1084199179703L, myReference.getIdValue(), myAggregation.getIdValue());
  private final List<MemberDescriptor> myMembers = new MembersList(this, myIndex, new MemberDescriptor[]{myReference, myAggregation});

  public EnumerationDescriptor_LinkMetaclass() {
    super(StructureAspectDescriptor.LANG_HIGH, StructureAspectDescriptor.LANG_LOW, 1084199179703L, "LinkMetaclass", StructureAspectDescriptor.ORIGIN + "1084199179703");
  }

  public MemberDescriptor getDefault() {
    return myAggregation;
  }

  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  public MemberDescriptor getMember(String name) {
    for (MemberDescriptor member : myMembers) {
      if (member.getName().equals(name)) {
        return member;
      }
    }
    return null;
  }

  public MemberDescriptor getMember(long id) {
    int index = myIndex.index(id);
    return index == -1 ? null : myMembers.get(index);
  }
}
