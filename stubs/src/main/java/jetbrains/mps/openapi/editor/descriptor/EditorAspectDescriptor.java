/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.openapi.editor.descriptor;

import java.util.Collection;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/** A language's editors, editor components and default substitute menus, per concept. */
public interface EditorAspectDescriptor extends ILanguageAspect {
  Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept);

  Collection<ConceptEditorComponent> getDeclaredEditorComponents(SAbstractConcept concept, String editorComponentId);

  Collection<SubstituteMenu> getDeclaredDefaultSubstituteMenus(SAbstractConcept concept);
}
