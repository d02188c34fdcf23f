/*
 * Describes the Test3Enumeration1 enumeration, which has no default literal. It offers lookup of
 * its two literals by name through a string switch and by numeric id through a sealed literal
 * index whose positions match the members list.
 */
package io.cyvania.mps.converter.TestLang3.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_Test3Enumeration1 extends EnumerationDescriptorBase {
  public EnumerationDescriptor_Test3Enumeration1() {
    super(690335673155669713L, -4702743004172194567L, 2585378165973204582L, "Test3Enumeration1", "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204582");
  }

  @Nullable
  public MemberDescriptor getDefault() {
    return null;
  }

  @Override
  @NotNull
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  /**
   * Only the literal names Test3Literal1 and Test3Literal2 match, compared exactly. A null name or
   * any other string, including the text Test3 presentation, returns null.
   */
  @Nullable
  public MemberDescriptor getMember(@Nullable String name) {
    if (name == null) {
      return null;
    }
    switch (name) {
      case "Test3Literal1":
        return this.myMember_Test3Literal1_0;
      case "Test3Literal2":
        return this.myMember_Test3Literal2_0;
      default:
        return null;
    }
  }

  @Nullable
  public MemberDescriptor getMember(long id) {
    // The index returns -1 for an unregistered id. 2585378165973204623L is second in the id array,
    // so it resolves to myMember_Test3Literal2_0.
    int index = myIndex.index(id);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

  private final MemberDescriptor myMember_Test3Literal1_0 = new MemberDescriptor("Test3Literal1", "Test3Literal1", 2585378165973204583L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204583");
  /**
   * Unlike the first literal, the second constructor argument differs from the name. Lookups by
   * name still need Test3Literal2.
   */
  private final MemberDescriptor myMember_Test3Literal2_0 = new MemberDescriptor("Test3Literal2", "Test3 presentation", 2585378165973204623L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204623");
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(690335673155669713L, -4702743004172194567L, 2585378165973204582L, new long[]{2585378165973204583L, 2585378165973204623L});
  /**
   * Kept below myIndex and both members, since initializers run in order. Both arrays list the
   * literals in the same sequence.
   */
  private final List<MemberDescriptor> myMembers = new EnumerationDescriptorBase.MembersList(this, myIndex, new MemberDescriptor[]{myMember_Test3Literal1_0, myMember_Test3Literal2_0});
}
