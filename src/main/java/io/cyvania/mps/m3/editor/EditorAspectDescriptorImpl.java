/*
 * Tells the editor framework which editors, editor components and default substitute menus this
 * language declares for a given concept. Each lookup maps the concept to a small integer through
 * one of three sealed ConceptSwitchIndex tables built once in static initializers, then switches
 * on that integer to create a new instance. The position of a concept id in its table is its case
 * number, so each table and its switch must be kept in the same order. Concepts that no case
 * covers get an empty list.
 */
package io.cyvania.mps.m3.editor;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.lang.smodel.ConceptSwitchIndex;
import jetbrains.mps.lang.smodel.ConceptSwitchIndexBuilder;
import jetbrains.mps.nodeEditor.EditorAspectDescriptorBase;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditor;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;
import jetbrains.mps.openapi.editor.descriptor.SubstituteMenu;
import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class EditorAspectDescriptorImpl extends EditorAspectDescriptorBase {

  @NotNull
  @Override
  public Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept) {
    final SAbstractConcept cncpt = concept;
    // Position in editorConceptIndex picks the editor: for example the first id maps to 0 and
    // yields an Annotation_Editor, and the last maps to 10 and yields a Property_Editor. A new
    // editor object is created on every call.
    switch (editorConceptIndex.index(cncpt)) {
      case 0:
        return Collections.<ConceptEditor>singletonList(new Annotation_Editor());
      case 1:
        return Collections.<ConceptEditor>singletonList(new Concept_Editor());
      case 2:
        return Collections.<ConceptEditor>singletonList(new DataType_Editor());
      case 3:
        return Collections.<ConceptEditor>singletonList(new Enumeration_Editor());
      case 4:
        return Collections.<ConceptEditor>singletonList(new EnumerationLiteral_Editor());
      case 5:
        return Collections.<ConceptEditor>singletonList(new Interface_Editor());
      case 6:
        return Collections.<ConceptEditor>singletonList(new InterfaceReference_Editor());
      case 7:
        return Collections.<ConceptEditor>singletonList(new Language_Editor());
      case 8:
        return Collections.<ConceptEditor>singletonList(new LanguageReference_Editor());
      case 9:
        return Collections.<ConceptEditor>singletonList(new Link_Editor());
      case 10:
        return Collections.<ConceptEditor>singletonList(new Property_Editor());
      // Any other index, including the one for a concept not put in the table, falls through to
      // the empty list below.
      default:
    }
    return Collections.emptyList();
  }

  /**
   * Each helper pairs one concept with one component id: it returns the component only when the
   * requested id equals its fully qualified string exactly, and an empty list otherwise.
   */
  private Collection<ConceptEditorComponent> getDeclaredFeatureColon(String editorComponentId) {
    if ("io.cyvania.mps.m3.editor.FeatureColon".equals(editorComponentId)) {
      return Collections.<ConceptEditorComponent>singletonList(new FeatureColon());
    }
    return Collections.emptyList();
  }

  private Collection<ConceptEditorComponent> getDeclaredFeatureOptional(String editorComponentId) {
    if ("io.cyvania.mps.m3.editor.Feature_Optional".equals(editorComponentId)) {
      return Collections.<ConceptEditorComponent>singletonList(new Feature_Optional());
    }
    return Collections.emptyList();
  }

  private Collection<ConceptEditorComponent> getDeclaredNamespacedEntityInspector(String editorComponentId) {
    if ("io.cyvania.mps.m3.editor.NamespacedEntity_Inspector".equals(editorComponentId)) {
      return Collections.<ConceptEditorComponent>singletonList(new NamespacedEntity_Inspector());
    }
    return Collections.emptyList();
  }

  private Collection<ConceptEditorComponent> getDeclaredLinkMultiple(String editorComponentId) {
    if ("io.cyvania.mps.m3.editor.Link_Multiple".equals(editorComponentId)) {
      return Collections.<ConceptEditorComponent>singletonList(new Link_Multiple());
    }
    return Collections.emptyList();
  }

  @NotNull
  @Override
  public Collection<ConceptEditorComponent> getDeclaredEditorComponents(SAbstractConcept concept, String editorComponentId) {
    final SAbstractConcept cncpt = concept;
    // Matching takes two steps: the concept picks a helper, then the helper checks the id string.
    // So asking the concept at index 2 for io.cyvania.mps.m3.editor.FeatureColon still returns an
    // empty list, because only getDeclaredFeatureColon accepts that id.
    switch (editorComponentConceptIndex.index(cncpt)) {
      case 0:
        return getDeclaredFeatureColon(editorComponentId);
      case 1:
        return getDeclaredFeatureOptional(editorComponentId);
      case 2:
        return getDeclaredNamespacedEntityInspector(editorComponentId);
      case 3:
        return getDeclaredLinkMultiple(editorComponentId);
      default:
    }
    return Collections.emptyList();
  }

  @NotNull
  @Override
  public Collection<SubstituteMenu> getDeclaredDefaultSubstituteMenus(SAbstractConcept concept) {
    final SAbstractConcept cncpt = concept;
    // Only two concepts have a default substitute menu; their ids equal entries 6 and 8 of
    // editorConceptIndex, the ones given InterfaceReference_Editor and LanguageReference_Editor.
    switch (substituteMenuConceptIndex.index(cncpt)) {
      case 0:
        return Collections.<SubstituteMenu>singletonList(new InterfaceReference_SubstituteMenu());
      case 1:
        return Collections.<SubstituteMenu>singletonList(new LanguageReference_SubstituteMenu());
      default:
    }
    return Collections.emptyList();
  }
  private static final ConceptSwitchIndex editorConceptIndex;
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    builder.put(new SConceptId[]{
      MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 1313442573167736906L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264861919L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264872498L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264873280L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264873619L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264863094L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264865491L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264869411L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264871634L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264859051L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264858738L)
    });
    // Sealing freezes the mapping; the static initializer runs once at class load, and afterwards
    // the table is only read.
    editorConceptIndex = builder.seal();
  }

  private static final ConceptSwitchIndex editorComponentConceptIndex;
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    // Entry 0 has different language id parts from the other entries, so FeatureColon is offered
    // for a concept outside the language the rest share. Entry 3 repeats the concept id at entry 9
    // of editorConceptIndex, so that concept gets both Link_Editor and the Link_Multiple
    // component.
    builder.put(new SConceptId[]{
      MetaIdFactory.conceptId(-3554657779850784990L, -7236703803128771572L, 1133920641626L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264858085L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 7434462380790650845L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264859051L)
    });
    editorComponentConceptIndex = builder.seal();
  }

  private static final ConceptSwitchIndex substituteMenuConceptIndex;
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    builder.put(new SConceptId[]{
      MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264865491L)
      , MetaIdFactory.conceptId(130337768582238148L, -4713535242151210179L, 2656571587264871634L)
    });
    substituteMenuConceptIndex = builder.seal();
  }
}
