/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure.types;

import jetbrains.mps.smodel.adapter.ids.SEnumerationLiteralId;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;

public class SEnumerationLiteralAdapter implements SEnumerationLiteral {
  private final SEnumerationAdapter myEnumeration;
  private final EnumerationDescriptor.MemberDescriptor myMember;

  public SEnumerationLiteralAdapter(SEnumerationAdapter enumeration, EnumerationDescriptor.MemberDescriptor member) {
    myEnumeration = enumeration;
    myMember = member;
  }

  public SEnumerationLiteralId getId() {
    return new SEnumerationLiteralId(myEnumeration.getId(), myMember.getIdValue());
  }

  public String getName() {
    return myMember.getName();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SEnumerationLiteralAdapter && ((SEnumerationLiteralAdapter) o).getId().equals(getId());
  }

  @Override
  public int hashCode() {
    return getId().hashCode();
  }

  @Override
  public String toString() {
    return getName();
  }
}
