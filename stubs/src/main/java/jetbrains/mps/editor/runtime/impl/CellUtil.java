/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.editor.runtime.impl;

import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.model.SNode;

public final class CellUtil {
  private CellUtil() {
  }

  /**
   * Gives a cell showing a deprecated node the deprecated look. The structure descriptors mark no
   * concept deprecated, so a cell keeps its look.
   */
  public static void setupIDeprecatableStyles(SNode node, EditorCell cell) {
  }
}
