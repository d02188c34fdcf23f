/*
 * Describes the two-literal enumeration TestEnumeration1 for the MPS runtime. The constructor
 * passes the language's two id halves, the enumeration id, its name and a node reference. Each
 * literal's MemberDescriptor carries its name, presentation text and id. Lookup by name goes
 * through a string switch, while lookup by id goes through an EnumerationLiteralsIndex whose
 * positions follow the order of the members array.
 */
package io.cyvania.mps.converter.TestLang.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnumerationDescriptor_TestEnumeration1 extends EnumerationDescriptorBase {
  public EnumerationDescriptor_TestEnumeration1() {
    super(633509417807397927l, -4950154984751249623l, 2585378165973204582l, "TestEnumeration1", "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204582");
  }

  private final MemberDescriptor myMember_TestLiteral1_0 = new MemberDescriptor("TestLiteral1", "TestLiteral1", 2585378165973204583l, "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204583");
  /**
   * This is the one literal whose presentation text differs from its name.
   */
  private final MemberDescriptor myMember_TestLiteral2_0 = new MemberDescriptor("TestLiteral2", "Test presentation", 2585378165973204623l, "r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)/2585378165973204623");

  /**
   * The id array order must match the MemberDescriptor array on the next line, because
   * getMember(long) uses the index position to pick from myMembers. For example, the id ending
   * 4623 sits at position 1, which selects TestLiteral2.
   */
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(633509417807397927l, -4950154984751249623l, 2585378165973204582l, new long[] { 2585378165973204583l, 2585378165973204623l });
  private final List<MemberDescriptor> myMembers = new EnumerationDescriptorBase.MembersList(this, myIndex, new MemberDescriptor[] { myMember_TestLiteral1_0, myMember_TestLiteral2_0 });

  @Nullable
  @Override
  public MemberDescriptor getDefault() {
    // There is no default literal, so callers get null and must handle it.
    return null;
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
    switch (memberName) {
      case "TestLiteral1" :
        return myMember_TestLiteral1_0;
      case "TestLiteral2" :
        return myMember_TestLiteral2_0;
    }
    return null;
  }

  @Nullable
  @Override
  public EnumerationDescriptor.MemberDescriptor getMember(long idValue) {
    // index returns -1 for an id that is not in this enumeration, and that becomes null here
    // instead of an out-of-range list access.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }
}
