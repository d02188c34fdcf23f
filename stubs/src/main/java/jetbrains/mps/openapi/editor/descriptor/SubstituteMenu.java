/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.descriptor;

import java.util.List;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.menus.SubstituteMenuItem;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.model.SNode;

/** What a user may put in a child role of a node: one item per node the menu can create. */
public interface SubstituteMenu {
  List<SubstituteMenuItem> createMenuItems(SNode parentNode, SContainmentLink link, EditorContext editorContext);
}
