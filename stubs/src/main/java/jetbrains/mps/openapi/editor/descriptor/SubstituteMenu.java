/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.descriptor;

/** What a user may put in a child role of a node. The host offers no menus, so it asks none for its items. */
public interface SubstituteMenu {
}
