/*
 * Describes the Test3Enumeration2 enumeration. It has a single literal, Test3Literal3, which is
 * also its default, and looks that literal up by name or by id.
 */
package io.cyvania.mps.converter.TestLang3.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_Test3Enumeration2 extends EnumerationDescriptorBase {
  public EnumerationDescriptor_Test3Enumeration2() {
    super(690335673155669713L, -4702743004172194567L, 2585378165973204626L, "Test3Enumeration2", "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204626");
  }

  @Nullable
  public MemberDescriptor getDefault() {
    // The default is the enumeration's only literal, so this never returns null, unlike the other
    // enumerations in this language.
    return myMember_Test3Literal3_0;
  }

  @Override
  @NotNull
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  @Nullable
  public MemberDescriptor getMember(@Nullable String name) {
    if (name == null) {
      return null;
    }
    // Only the exact name Test3Literal3 matches, and anything else returns null.
    switch (name) {
      case "Test3Literal3":
        return this.myMember_Test3Literal3_0;
      default:
        return null;
    }
  }

  @Nullable
  public MemberDescriptor getMember(long id) {
    // With one registered id, only 2585378165973204627L gives position 0, and every other id gives
    // -1 and null.
    int index = myIndex.index(id);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

  private final MemberDescriptor myMember_Test3Literal3_0 = new MemberDescriptor("Test3Literal3", "Test3Literal3", 2585378165973204627L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/2585378165973204627");
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(690335673155669713L, -4702743004172194567L, 2585378165973204626L, new long[]{2585378165973204627L});
  /**
   * Declared after myIndex and the member so both are set when the list is built.
   */
  private final List<MemberDescriptor> myMembers = new EnumerationDescriptorBase.MembersList(this, myIndex, new MemberDescriptor[]{myMember_Test3Literal3_0});
}
