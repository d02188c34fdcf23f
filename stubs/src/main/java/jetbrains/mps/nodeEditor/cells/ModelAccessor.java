/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor.cells;

/** Where a property cell reads its text. */
public interface ModelAccessor {
  String getText();
}
