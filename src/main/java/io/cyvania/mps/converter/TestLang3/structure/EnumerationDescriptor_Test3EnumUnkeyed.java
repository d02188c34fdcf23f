/*
 * Describes the Test3EnumUnkeyed enumeration, which has no default literal. It resolves its two
 * literals, unkeyed and keyed, either by exact name or by numeric id through a sealed literal
 * index.
 */
package io.cyvania.mps.converter.TestLang3.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_Test3EnumUnkeyed extends EnumerationDescriptorBase {
  public EnumerationDescriptor_Test3EnumUnkeyed() {
    super(690335673155669713L, -4702743004172194567L, 5605122842163863012L, "Test3EnumUnkeyed", "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842163863012");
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
   * Test3EnumKeyed has the same literal names, so name lookups give the same kind of answer, but
   * each descriptor here carries its own ids. A null or unknown name returns null.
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
    // The index answers -1 for any id outside its array. 5605122842163863013L, first in the array,
    // yields position 0 and so myMember_unkeyed_0.
    int index = myIndex.index(id);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

  private final MemberDescriptor myMember_unkeyed_0 = new MemberDescriptor("unkeyed", "unkeyed", 5605122842163863013L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842163863013");
  private final MemberDescriptor myMember_keyed_0 = new MemberDescriptor("keyed", "keyed", 5605122842163863014L, "r:2e1d95ed-4ed0-4ecd-bc84-f6c7c405fa7f(io.cyvania.mps.converter.TestLang3.structure)/5605122842163863014");
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(690335673155669713L, -4702743004172194567L, 5605122842163863012L, new long[]{5605122842163863013L, 5605122842163863014L});
  /**
   * Must be declared after myIndex and both members, because initializers run top to bottom. The
   * member array order matches the id array handed to myIndex.
   */
  private final List<MemberDescriptor> myMembers = new EnumerationDescriptorBase.MembersList(this, myIndex, new MemberDescriptor[]{myMember_unkeyed_0, myMember_keyed_0});
}
