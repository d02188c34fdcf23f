/*
 * Tells the editor runtime which editor and which default substitute menu each concept has. Both
 * lookups turn the concept into a position through a sealed ConceptSwitchIndex built in the static
 * block, then switch on that position. A concept missing from an index maps to the default branch
 * and gets an empty list.
 */
package io.cyvania.mps.converter.lang.editor;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.nodeEditor.EditorAspectDescriptorBase;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditor;
import jetbrains.mps.openapi.editor.descriptor.SubstituteMenu;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

@SuppressWarnings("ideawarnings")
public class EditorAspectDescriptorImpl extends EditorAspectDescriptorBase {
  public EditorAspectDescriptorImpl() {
  }

  @NotNull
  public Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // Cases follow the order of ids in conceptIndex, so reordering that array or these cases would
    // pair concepts with the wrong editor. Each call builds a new editor instance.
    switch (conceptIndex.index(cncpt)) {
      case 0:
        return Collections.singletonList(new APathConverter_Editor());
      case 1:
        return Collections.singletonList(new ConvertLanguageFromLionCore_Editor());
      case 2:
        return Collections.singletonList(new ConvertLanguageToLionCore_Editor());
      case 3:
        return Collections.singletonList(new ExportInstanceToJson_Editor());
      case 4:
        return Collections.singletonList(new ExportLanguageToJson_Editor());
      case 5:
        return Collections.singletonList(new ExportMpsLanguageToJson_Editor());
      default:
        return Collections.emptyList();
    }
  }

  @NotNull
  public Collection<SubstituteMenu> getDeclaredDefaultSubstituteMenus(SAbstractConcept concept) {
    SAbstractConcept cncpt = concept;
    // Only one concept, the single id in conceptIndex1, has a default substitute menu.
    switch(conceptIndex1.index(cncpt)) {
      case 0:
        return Collections.singletonList(new NodeRef_SubstituteMenu());
      default:
        return Collections.emptyList();
    }
  }

  private static final ConceptSwitchIndex conceptIndex;
  private static final ConceptSwitchIndex conceptIndex1;

  static {
    // The first id has the same concept number as the behaviour descriptor's concept, so it maps
    // to case 0 and APathConverter_Editor; the next five map to cases 1 to 5 in turn.
    conceptIndex = (new ConceptSwitchIndexBuilder())
            .put(new SConceptId[]{MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L),
                    MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 755186209566485507L),
                    MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 5066961138993480707L),
                    MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 3631234780355716573L),
                    MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 8551466651976015093L),
                    MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 1622443184644647418L)})
            .seal();

    // Kept apart from conceptIndex because substitute menus are keyed by a different set of
    // concepts, so its positions restart at 0.
    conceptIndex1 = (new ConceptSwitchIndexBuilder())
            .put(new SConceptId[]{MetaIdFactory.conceptId(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L)})
            .seal();
  }
}
