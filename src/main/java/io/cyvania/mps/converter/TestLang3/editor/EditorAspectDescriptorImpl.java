/*
 * Supplies editors per concept. getDeclaredEditors maps a concept through a sealed index and
 * returns a Test3Properties_Editor only for the concept at position 0.
 */
package io.cyvania.mps.converter.TestLang3.editor;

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
  public Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // Position 0 is the single id registered in conceptIndex, and LanguageConceptSwitch binds that
    // same language pair and 7272917167317845756L to Test3Properties. Every other concept gets an
    // empty list.
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return Collections.singletonList(new Test3Properties_Editor());
      default:
        return Collections.emptyList();
    }
  }

  private static final ConceptSwitchIndex conceptIndex = new ConceptSwitchIndexBuilder()
    .put(
      new SConceptId[]{
        MetaIdFactory.conceptId(690335673155669713L, -4702743004172194567L, 7272917167317845756L)
      }
    )
    .seal();
}
