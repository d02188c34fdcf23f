/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

public interface ConstrainedStringDatatypeDescriptor extends DataTypeDescriptor {
  /** the regular expression every value must match */
  String getPattern();
}
