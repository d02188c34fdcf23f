/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.ids;

/** The ids of the primitive data types; they belong to jetbrains.mps.lang.core. */
public final class PrimitiveTypeId {
  private PrimitiveTypeId() {
  }

  public static final SLanguageId CORE = SLanguageId.deserialize("ceab5195-25ea-4f22-9b92-103b95ca8c0c");
  public static final SDataTypeId STRING = new SDataTypeId(CORE, 1082983041843L);
  public static final SDataTypeId INTEGER = new SDataTypeId(CORE, 1082983657062L);
  public static final SDataTypeId BOOLEAN = new SDataTypeId(CORE, 1082983657063L);
}
