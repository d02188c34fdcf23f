/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import jetbrains.mps.smodel.constraints.ModelConstraints;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public final class SPropertyOperations {
  private SPropertyOperations() {
  }

  /** null for a null node or an unset property */
  public static String getString(SNode node, SProperty property) {
    return node == null ? null : ModelConstraints.getPropertyValue(node, property);
  }

  /** 0 when unset or not a number */
  public static int getInteger(SNode node, SProperty property) {
    String value = getString(node, property);
    try {
      return value == null ? 0 : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** false when unset */
  public static boolean getBoolean(SNode node, SProperty property) {
    return "true".equals(getString(node, property));
  }

  /** the literal stored; the enumeration's default when unset */
  public static SEnumerationLiteral getEnum(SNode node, SProperty property) {
    SDataType type = property.getType();
    if (!(type instanceof SEnumeration)) {
      return null;
    }
    String value = getString(node, property);
    return value == null ? ((SEnumeration) type).getDefault() : ((SEnumeration) type).getLiteral(value);
  }

  public static void assign(SNode node, SProperty property, String value) {
    if (node != null) {
      node.setProperty(property, value);
    }
  }
}
