/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.menus;

/** One entry of a substitute menu. */
public interface SubstituteMenuItem {
}
