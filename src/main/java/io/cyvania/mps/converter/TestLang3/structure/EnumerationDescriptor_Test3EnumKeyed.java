/*
 * Describes the Test3EnumKeyed enumeration with two literals, unkeyed and keyed, and looks them up
 * by name or by numeric id. It declares no default literal.
 */
package io.cyvania.mps.converter.TestLang3.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_Test3EnumKeyed extends EnumerationDescriptorBase {
  public EnumerationDescriptor_Test3EnumKeyed() {
    super(690335673155669713L, -4702743004172194567L, 5605122842163863019L, "Test3EnumKeyed", "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842163863019");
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
   * Name lookup is an exact, case-sensitive string switch, and null or any other name returns
   * null. Test3EnumUnkeyed uses the same two names but with different ids.
   */
  @Nullable
  public MemberDescriptor getMember(@Nullable String name) {
    if (name == null) {
      return null;
    }
    switch (name) {
      case "unkeyed":
        return this.myMember_unkeyed_0;
      case "keyed":
        return this.myMember_keyed_0;
      default:
        return null;
    }
  }

  @Nullable
  public MemberDescriptor getMember(long id) {
    // An unknown id gives -1 and so null. Otherwise the result is a position in myMembers, so
    // 5605122842163863021L, second in the id array, resolves to myMember_keyed_0.
    int index = myIndex.index(id);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

  private final MemberDescriptor myMember_unkeyed_0 = new MemberDescriptor("unkeyed", "unkeyed", 5605122842163863020L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842163863020");
  private final MemberDescriptor myMember_keyed_0 = new MemberDescriptor("keyed", "keyed", 5605122842163863021L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842163863021");
  /**
   * Field initializers run in textual order, so the members and this index must stay above
   * myMembers. Its array must list literals in the same order as these ids.
   */
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(690335673155669713L, -4702743004172194567L, 5605122842163863019L, new long[]{5605122842163863020L, 5605122842163863021L});
  private final List<MemberDescriptor> myMembers = new EnumerationDescriptorBase.MembersList(this, myIndex, new MemberDescriptor[]{myMember_unkeyed_0, myMember_keyed_0});
}
