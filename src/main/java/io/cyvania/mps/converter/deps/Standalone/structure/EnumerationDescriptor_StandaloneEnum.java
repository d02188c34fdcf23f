/*
 * Describes a three-member enumeration, a, b and c, whose members each carry a name, presentation
 * text, numeric id and origin string. A name lookup goes through a string switch. An id lookup
 * goes through a literals index, which returns a position that selects the member from the ordered
 * member list. No default member is defined.
 */
package io.cyvania.mps.converter.deps.Standalone.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_StandaloneEnum extends EnumerationDescriptorBase {
  public  EnumerationDescriptor_StandaloneEnum() {
    super(-5982694731020546937l, -9005844511939925832l, 5735348108768417100l, "StandaloneEnum", "r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768417100");
  }

  private final MemberDescriptor myMember_a_0 = new MemberDescriptor("a", "a", 5735348108768417101l, "r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768417101");
  private final MemberDescriptor myMember_b_0 = new MemberDescriptor("b", "b", 5735348108768417153l, "r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768417153");
  private final MemberDescriptor myMember_c_0 = new MemberDescriptor("c", "c", 5735348108768417156l, "r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768417156");
  /**
   * The id array must stay in the same order as the member array on the next line, because
   * getMember(long) uses the position returned by this index to pick from myMembers.
   */
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(-5982694731020546937l, -9005844511939925832l, 5735348108768417100l, new long[]{5735348108768417101l, 5735348108768417153l, 5735348108768417156l});
  private final List<MemberDescriptor> myMembers = new MembersList(this, myIndex, new MemberDescriptor[]{myMember_a_0, myMember_b_0, myMember_c_0});

  @Nullable
  public MemberDescriptor getDefault() {
    // With no default literal, callers always get null here.
    return null;
  }

  @Override
  @NotNull
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  @Nullable
  public MemberDescriptor getMember(@Nullable String memberName) {
    // This guard is required because a switch on a null String throws NullPointerException.
    if (memberName == null) {
      return null;
    }
    switch (memberName) {
      case "a":
        return myMember_a_0;
      case "b":
        return myMember_b_0;
      case "c":
        return myMember_c_0;
      default:
        return null;
    }
  }

  @Nullable
  public MemberDescriptor getMember(long idValue) {
    // For example, id 5735348108768417153 is second in the index, so position 1 selects
    // myMembers.get(1), member b. An id not in the index yields -1, so the method returns null.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }
}
