/*
 * Describes the single-literal enumeration TestEnumeration2 in the same way as TestEnumeration1.
 * The constructor takes fixed ids and a node reference, and there is one MemberDescriptor, a
 * one-entry literal index and a members list that wraps them. Unlike TestEnumeration1, it names
 * its only literal as the default.
 */
package io.cyvania.mps.converter.TestLang.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_TestEnumeration2 extends EnumerationDescriptorBase {
  public EnumerationDescriptor_TestEnumeration2() {
    super(633509417807397927l, -4950154984751249623l, 2585378165973204626l, "TestEnumeration2", "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204626");
  }

  private final MemberDescriptor myMember_TestLiteral3_0 = new MemberDescriptor("TestLiteral3", "TestLiteral3", 2585378165973204627l, "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204627");

  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(633509417807397927l, -4950154984751249623l, 2585378165973204626l, new long[] { 2585378165973204627l });
  private final List<MemberDescriptor> myMembers = new EnumerationDescriptorBase.MembersList(this, myIndex, new MemberDescriptor[] { myMember_TestLiteral3_0 });

  @Nullable
  @Override
  public MemberDescriptor getDefault() {
    // Returns the sole literal, so code that asks for a default value always gets TestLiteral3
    // rather than null.
    return myMember_TestLiteral3_0;
  }

  @NotNull
  @Override
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  @Nullable
  @Override
  public MemberDescriptor getMember(@Nullable String memberName) {
    if (memberName == null) {
      return null;
    }
    // Name matching is exact and case-sensitive, so any other string, such as "testliteral3",
    // falls through to null.
    switch (memberName) {
      case "TestLiteral3" :
        return myMember_TestLiteral3_0;
    }
    return null;
  }

  @Nullable
  @Override
  public EnumerationDescriptor.MemberDescriptor getMember(long idValue) {
    // The one id listed in myIndex maps to position 0. Any other id yields -1 and therefore null.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }
}
