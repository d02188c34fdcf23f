/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.cells;

import jetbrains.mps.openapi.editor.EditorContext;

/** What a cell does on a user action such as delete. */
public interface CellAction {
  void execute(EditorContext context);
}
