/*
 * Tells the editor which editor class serves a concept. A sealed static index places three concept
 * ids at positions 0, 1 and 2, and getDeclaredEditors switches on that position to return one new
 * editor in a singleton list. Any other concept gets an empty list.
 */
package io.cyvania.mps.converter.TestAbstract.editor;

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
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return Collections.<ConceptEditor>singletonList(new io.cyvania.mps.converter.TestAbstract.editor.AbstractConcept_Editor());
      case 1:
        return Collections.<ConceptEditor>singletonList(new io.cyvania.mps.converter.TestAbstract.editor.AbstractInterface_Editor());
      case 2:
        return Collections.<ConceptEditor>singletonList(new io.cyvania.mps.converter.TestAbstract.editor.AbstractPartition_Editor());
    }
    // Taken for any concept the index does not put at 0, 1 or 2.
    return Collections.<ConceptEditor>emptyList();
  }
  private final static ConceptSwitchIndex conceptIndex;
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    // Array order sets the positions: the first id gets 0 and so AbstractConcept_Editor, the
    // second gets 1 and the third gets 2. These ids equal the AbstractConcept, AbstractInterface
    // and AbstractPartition entries in LanguageConceptSwitch, so reordering them here would pair
    // concepts with the wrong editor.
    builder.put(new SConceptId[]{MetaIdFactory.conceptId(4525400173795035760L, -6227925538484374969L, 3546057254280163911L), MetaIdFactory.conceptId(4525400173795035760L, -6227925538484374969L, 3546057254280163919L), MetaIdFactory.conceptId(4525400173795035760L, -6227925538484374969L, 3546057254280163386L)});
    conceptIndex = builder.seal();
  }
}
