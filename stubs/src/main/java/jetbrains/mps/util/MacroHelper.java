/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.util;

public interface MacroHelper {
  /** The path with its ${name} macros replaced; a path without macros is returned unchanged. */
  String expandPath(String path);
}
