/*
 * Chooses the editors for a concept. getDeclaredEditors looks the concept up in a static index of
 * four concept ids. On a match it returns a one-element list holding a new editor of the paired
 * class; any other concept gets an empty list.
 */
package io.cyvania.mps.converter.TestRefs.editor;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.nodeEditor.EditorAspectDescriptorBase;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditor;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class EditorAspectDescriptorImpl extends EditorAspectDescriptorBase {
  public EditorAspectDescriptorImpl() {
  }

  @NotNull
  public Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // The case number is the id's position in the array of conceptIndex. Reordering that array
    // without reordering these cases would pair concepts with the wrong editors.
    switch(conceptIndex.index(cncpt)) {
      case 0:
        return Collections.singletonList(new AChildReference_Editor());
      case 1:
        return Collections.singletonList(new Container_Editor());
      case 2:
        return Collections.singletonList(new NamedChild_Editor());
      case 3:
        return Collections.singletonList(new NumberedChild_Editor());
      default:
        // Returns an empty list rather than null, which keeps the @NotNull contract for unknown
        // concepts.
        return Collections.emptyList();
    }
  }

  /**
   * All four ids share the same first two numbers. The fourth id matches the NumberedChild concept
   * id used in the behavior aspect, which is why case 3 returns NumberedChild_Editor.
   */
  private static final ConceptSwitchIndex conceptIndex = (new ConceptSwitchIndexBuilder()).put(new SConceptId[]{MetaIdFactory.conceptId(-6246383122172392728L, -8552641214997604702L, 6805868710578719305L), MetaIdFactory.conceptId(-6246383122172392728L, -8552641214997604702L, 6805868710578699820L), MetaIdFactory.conceptId(-6246383122172392728L, -8552641214997604702L, 6805868710578719257L), MetaIdFactory.conceptId(-6246383122172392728L, -8552641214997604702L, 6805868710578719281L)}).seal();
}
