package io.cyvania.mps.converter.TestLang2.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describes an enumeration with two literals, TestLiteral1 and TestLiteral2, and finds a literal
 * by name or by numeric id. The ids in myIndex follow the order of the array given to MembersList.
 * The id lookup uses the position from myIndex to read myMembers, so both orders must stay
 * aligned. The enumeration has no default literal.
 */
public class EnumerationDescriptor_TestEnumeration1 extends EnumerationDescriptorBase {

  public EnumerationDescriptor_TestEnumeration1() {
    // The first two longs are the pair LanguageConceptSwitch also passes to its index builder; the
    // third is this enumeration's id and the tail of the reference string.
    super(5246965056700566764l, -8948233894167731052l, 2585378165973204582l, "TestEnumeration1", "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204582");
  }

  private final MemberDescriptor myMember_TestLiteral1_0 = new MemberDescriptor("TestLiteral1", "TestLiteral1", 2585378165973204583l, "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204583");
  /**
   * This literal's presentation, Test presentation, differs from its name, and getMember(String)
   * matches the name, so asking for Test presentation returns null.
   */
  private final MemberDescriptor myMember_TestLiteral2_0 = new MemberDescriptor("TestLiteral2", "Test presentation", 2585378165973204623l, "r:33291a1d-c068-4dee-af5a-78a18bef2859(io.cyvania.mps.converter.TestLang2.structure)/2585378165973204623");

  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(5246965056700566764l, -8948233894167731052l, 2585378165973204582l, 2585378165973204583l, 2585378165973204623l);

  private final List<MemberDescriptor> myMembers = new MembersList(this, myIndex, new MemberDescriptor[] {myMember_TestLiteral1_0, myMember_TestLiteral2_0});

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
    // Without this check the switch below would throw NullPointerException for a null name.
    if (memberName == null) {
      return null;
    }
    switch (memberName) {
      case "TestLiteral1" :
        return myMember_TestLiteral1_0;
      case "TestLiteral2" :
        return myMember_TestLiteral2_0;
      default:
    }
    return null;
  }

  @Nullable
  public MemberDescriptor getMember(long idValue) {
    // An unknown id gives -1 and so null; a known id becomes a position into myMembers.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }

}
