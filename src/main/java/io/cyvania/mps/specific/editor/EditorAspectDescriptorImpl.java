/*
 * Gives the editors declared for a concept. It looks the concept up in a sealed switch index built
 * from two concept ids, and returns one new editor for a match or an empty list otherwise.
 */
package io.cyvania.mps.specific.editor;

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
  @NotNull
  @Override
  public Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept) {
    SAbstractConcept abstractConcept = concept;
    // The index gives the concept's position in the array passed to put. Position 0 is the id that
    // the structure aspect uses for ShortDescription, and 1 is VirtualPackage's. Any other result
    // falls through to the empty list.
    switch (conceptIndex.index(abstractConcept)) {
      case 0:
        return Collections.<ConceptEditor>singletonList(new ShortDescription_Editor());
      case 1:
        return Collections.<ConceptEditor>singletonList(new VirtualPackage_Editor());
      default:
    }
    return Collections.emptyList();
  }

  /**
   * Static, so it is built once per class load. The array order sets the case numbers above, so
   * reordering it would swap the editors.
   */
  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder().put(new SConceptId[]{MetaIdFactory.conceptId(0xe92f782f6faf41c2L, 0xbf762b1a350c0516L, 6625720587540499017L), MetaIdFactory.conceptId(0xe92f782f6faf41c2L, 0xbf762b1a350c0516L, 6625720587540499008L)}).seal();

}
