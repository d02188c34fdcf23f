/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.menus;

import org.jetbrains.mps.openapi.model.SNode;

/** One entry of a substitute menu. */
public interface SubstituteMenuItem {
  /** the text the user types or sees for this entry */
  String getMatchingText();

  /** a new node for this entry, not yet in a model */
  SNode createNode();
}
