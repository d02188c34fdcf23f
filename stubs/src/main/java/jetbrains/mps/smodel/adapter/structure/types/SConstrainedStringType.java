/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure.types;

import jetbrains.mps.smodel.adapter.ids.SDataTypeId;

/** A string data type whose values match a regular expression. */
public class SConstrainedStringType extends SDataTypeAdapter {
  private final String myPattern;

  public SConstrainedStringType(SDataTypeId id, String name, String pattern) {
    super(id, name);
    myPattern = pattern;
  }

  public String getPattern() {
    return myPattern;
  }
}
