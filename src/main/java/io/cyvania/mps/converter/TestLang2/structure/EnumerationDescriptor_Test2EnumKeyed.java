/*
 * Describes a two-literal enumeration, unkeyed and keyed, and finds a literal by name or by
 * numeric id. The member descriptors appear in the same order in myIndex and in myMembers. The id
 * lookup depends on that order, because it reads myMembers at the position myIndex gives. No
 * default literal is set.
 */
package io.cyvania.mps.converter.TestLang2.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_Test2EnumKeyed extends EnumerationDescriptorBase {

  public EnumerationDescriptor_Test2EnumKeyed() {
    // The first two longs are the same pair LanguageConceptSwitch passes to its index builder; the
    // third is this enumeration's own id, which is also the suffix of the reference string.
    super(5246965056700566764l, -8948233894167731052l, 5605122842163863019l, "Test2EnumKeyed", "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842163863019");
  }

  private final MemberDescriptor myMember_unkeyed_0 = new MemberDescriptor("unkeyed", "unkeyed", 5605122842163863020l, "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842163863020");
  private final MemberDescriptor myMember_keyed_0 = new MemberDescriptor("keyed", "keyed", 5605122842163863021l, "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/5605122842163863021");

  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(5246965056700566764l, -8948233894167731052l, 5605122842163863019l, 5605122842163863020l, 5605122842163863021l);

  private final List<MemberDescriptor> myMembers = new MembersList(this, myIndex, new MemberDescriptor[] {myMember_unkeyed_0, myMember_keyed_0});

  @Nullable
  public MemberDescriptor getDefault() {
    return null;
  }

  @NotNull
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  @Nullable
  public MemberDescriptor getMember(@Nullable String memberName) {
    // A null name returns null before the switch, which would otherwise throw NullPointerException
    // on a null string.
    if (memberName == null) {
      return null;
    }
    switch (memberName) {
      case "unkeyed" :
        return myMember_unkeyed_0;
      case "keyed" :
        return myMember_keyed_0;
      default:
    }
    return null;
  }

  @Nullable
  public MemberDescriptor getMember(long idValue) {
    // An id missing from myIndex gives -1 and a null result; a found one is used directly as a
    // position in myMembers.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

}
