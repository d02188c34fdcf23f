/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor;

import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCellFactory;
import org.jetbrains.mps.openapi.module.SRepository;

public class EditorContextImpl implements EditorContext {
  private final SRepository myRepository;
  private final EditorCellFactory myCellFactory = new EditorCellFactoryImpl(this);

  public EditorContextImpl(SRepository repository) {
    myRepository = repository;
  }

  public SRepository getRepository() {
    return myRepository;
  }

  public EditorCellFactory getCellFactory() {
    return myCellFactory;
  }
}
