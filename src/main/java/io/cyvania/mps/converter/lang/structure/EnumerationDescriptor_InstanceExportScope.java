/*
 * Describes a one-member enumeration to the MPS runtime. The constructor registers the language id
 * pair, the enumeration id and the name. The fields build the member, an index from member ids to
 * positions, and the list that joins the two. Name lookups use a string switch, and id lookups use
 * the index and then the list.
 */
package io.cyvania.mps.converter.lang.structure;

import java.util.List;

import jetbrains.mps.lang.smodel.EnumerationLiteralsIndex;
import jetbrains.mps.smodel.runtime.EnumerationDescriptorBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Which nodes besides the exported instances are written; its members mirror M1ToJson.Scope.
 * The only member, "closure", is also the default.
 */
public class EnumerationDescriptor_InstanceExportScope extends EnumerationDescriptorBase {
  public EnumerationDescriptor_InstanceExportScope() {
    // The third long must equal the enumeration id in the type of ExportInstanceToJson's "scope"
    // property.
    super(-7498726969356238018L, -8276691455509188275L, 3631234780355962323L, "InstanceExportScope", "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/3631234780355962323");
  }

  private final MemberDescriptor myMember_closure_0 = new MemberDescriptor("closure", "closure", 3631234780355962324L, "r:087ec845-a235-4ffb-80e5-329ef8e66943(io.cyvania.mps.converter.lang.structure)/3631234780355962324");
  private final EnumerationLiteralsIndex myIndex = EnumerationLiteralsIndex.build(-7498726969356238018L, -8276691455509188275L, 3631234780355962323L, 3631234780355962324L);
  /**
   * Must stay below the two fields it reads, since Java runs field initializers in text order.
   */
  private final List<MemberDescriptor> myMembers = new MembersList(this, myIndex, new MemberDescriptor[]{myMember_closure_0});

  @Nullable
  public MemberDescriptor getDefault() {
    return myMember_closure_0;
  }

  @NotNull
  public List<MemberDescriptor> getMembers() {
    return myMembers;
  }

  @Nullable
  public MemberDescriptor getMember(@Nullable String memberName) {
    if (memberName == null) {
      return null;
    }
    switch (memberName) {
      case "closure":
        return myMember_closure_0;
      default:
        return null;
    }
  }

  @Nullable
  public MemberDescriptor getMember(long idValue) {
    // An id the index does not hold gives -1, which returns null before myMembers.get is reached.
    int index = myIndex.index(idValue);
    if (index == -1) {
      return null;
    }
    return myMembers.get(index);
  }
}
