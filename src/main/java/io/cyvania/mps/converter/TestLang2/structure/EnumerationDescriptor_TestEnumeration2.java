package io.cyvania.mps.converter.TestLang2.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describes an enumeration with the single literal TestLiteral3, found by name or by numeric id.
 * myIndex and myMembers each hold just that one entry, and the id lookup reads myMembers at the
 * position myIndex reports. Unlike the other enumerations here, getDefault returns a literal,
 * TestLiteral3.
 */
public class EnumerationDescriptor_TestEnumeration2 extends EnumerationDescriptorBase {

  public EnumerationDescriptor_TestEnumeration2() {
    // The first two longs are the pair LanguageConceptSwitch uses for its index builder; the third
    // is this enumeration's id, repeated at the end of the reference string.
    super(5246965056700566764l, -8948233894167731052l, 2585378165973204626l, "TestEnumeration2", "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204626");
  }

  private final MemberDescriptor myMember_TestLiteral3_0 = new MemberDescriptor("TestLiteral3", "TestLiteral3", 2585378165973204627l, "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204627");

  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(5246965056700566764l, -8948233894167731052l, 2585378165973204626l, 2585378165973204627l);

  private final List<MemberDescriptor> myMembers = new MembersList(this, myIndex, new MemberDescriptor[] {myMember_TestLiteral3_0});

  @Nullable
  public MemberDescriptor getDefault() {
    // The only literal is also the default, so callers get TestLiteral3 when no value is chosen.
    return myMember_TestLiteral3_0;
  }

  @NotNull
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  @Nullable
  public MemberDescriptor getMember(@Nullable String memberName) {
    // Guards the String switch, which throws NullPointerException on null.
    if (memberName == null) {
      return null;
    }
    switch (memberName) {
      case "TestLiteral3" :
        return myMember_TestLiteral3_0;
      default:
    }
    return null;
  }

  @Nullable
  public MemberDescriptor getMember(long idValue) {
    // Any id other than TestLiteral3's gives -1 here and a null result.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

}
