/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure.types;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import org.jetbrains.mps.openapi.language.SPrimitiveDataType;

public final class SPrimitiveTypes {
  private SPrimitiveTypes() {
  }

  public static final SPrimitiveDataType STRING = new Primitive(PrimitiveTypeId.STRING, "string");
  public static final SPrimitiveDataType INTEGER = new Primitive(PrimitiveTypeId.INTEGER, "integer");
  public static final SPrimitiveDataType BOOLEAN = new Primitive(PrimitiveTypeId.BOOLEAN, "boolean");

  private static final class Primitive extends SDataTypeAdapter implements SPrimitiveDataType {
    Primitive(SDataTypeId id, String name) {
      super(id, name);
    }
  }
}
