/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure.types;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;

/** An enumeration; a property of it stores the literal name. */
public class SEnumerationAdapter extends SDataTypeAdapter implements SEnumeration {
  public SEnumerationAdapter(SDataTypeId id, String name) {
    super(id, name);
  }

  private EnumerationDescriptor getEnumeration() {
    DataTypeDescriptor d = getDescriptor();
    return d instanceof EnumerationDescriptor ? (EnumerationDescriptor) d : null;
  }

  public List<SEnumerationLiteral> getLiterals() {
    List<SEnumerationLiteral> result = new ArrayList<>();
    EnumerationDescriptor d = getEnumeration();
    if (d != null) {
      for (EnumerationDescriptor.MemberDescriptor m : d.getMembers()) {
        result.add(new SEnumerationLiteralAdapter(this, m));
      }
    }
    return result;
  }

  public SEnumerationLiteral getLiteral(String name) {
    EnumerationDescriptor d = getEnumeration();
    EnumerationDescriptor.MemberDescriptor m = d == null || name == null ? null : d.getMember(name);
    return m == null ? null : new SEnumerationLiteralAdapter(this, m);
  }

  /** null when no literal has this id */
  public SEnumerationLiteral getLiteral(long id) {
    EnumerationDescriptor d = getEnumeration();
    EnumerationDescriptor.MemberDescriptor m = d == null ? null : d.getMember(id);
    return m == null ? null : new SEnumerationLiteralAdapter(this, m);
  }

  public SEnumerationLiteral getDefault() {
    EnumerationDescriptor d = getEnumeration();
    EnumerationDescriptor.MemberDescriptor m = d == null ? null : d.getDefault();
    return m == null ? null : new SEnumerationLiteralAdapter(this, m);
  }

  @Override
  public String toString(Object value) {
    return value instanceof SEnumerationLiteral ? ((SEnumerationLiteral) value).getName() : super.toString(value);
  }
}
