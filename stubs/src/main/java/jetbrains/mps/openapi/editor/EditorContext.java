/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor;

import jetbrains.mps.openapi.editor.cells.EditorCellFactory;
import org.jetbrains.mps.openapi.module.SRepository;

/** What an editor builds its cells in: the repository of the nodes and the factory of their cells. */
public interface EditorContext {
  SRepository getRepository();

  EditorCellFactory getCellFactory();
}
