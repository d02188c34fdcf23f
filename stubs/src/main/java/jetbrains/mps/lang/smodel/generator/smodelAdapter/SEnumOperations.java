/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import jetbrains.mps.smodel.adapter.structure.types.SEnumerationAdapter;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;

public final class SEnumOperations {
  private SEnumOperations() {
  }

  /** the literal of this id (else of this name), or null */
  public static SEnumerationLiteral getMember(SEnumeration enumeration, long id, String name) {
    SEnumerationLiteral literal = enumeration instanceof SEnumerationAdapter ? ((SEnumerationAdapter) enumeration).getLiteral(id) : null;
    return literal != null ? literal : enumeration.getLiteral(name);
  }
}
