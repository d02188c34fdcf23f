/*
 * Tells the editor runtime which editors, editor components and default substitute menus this
 * language declares for a concept. Each lookup turns the concept into a small integer through one
 * of three ConceptSwitchIndex tables, which the static blocks build once, and switches on it. An
 * index with no case yields an empty list, and every hit returns a one-element list holding a new
 * instance. Several of the per-concept editors build their cells from the NodeAttributeEditor
 * component that getDeclaredEditorComponents serves.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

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
  public EditorAspectDescriptorImpl() {
  }

  @NotNull
  @Override
  public Collection<ConceptEditor> getDeclaredEditors(SAbstractConcept concept) {
    SAbstractConcept abstractConcept = concept;
    // index gives the concept's position in the first array below. For example, the concept at
    // position 9 reaches case 9 and gets a MyConcept_Editor, while an index without a case falls
    // through to the empty list.
    switch (conceptIndex.index(abstractConcept)) {
      case 0:
        return Collections.<ConceptEditor>singletonList(new AnnotationAnnotation_Editor());
      case 1:
        return Collections.<ConceptEditor>singletonList(new ChildrenAnnotation_Editor());
      case 2:
        return Collections.<ConceptEditor>singletonList(new ConceptAnnotation_Editor());
      case 3:
        return Collections.<ConceptEditor>singletonList(new DefaultAttributesAnnotation_Editor());
      case 4:
        return Collections.<ConceptEditor>singletonList(new ExtendsAnnotation_Editor());
      case 5:
        return Collections.<ConceptEditor>singletonList(new INamedAnnotation_Editor());
      case 6:
        return Collections.<ConceptEditor>singletonList(new INamedAnnotationReference_Editor());
      case 7:
        return Collections.<ConceptEditor>singletonList(new IfaceAnnotation_Editor());
      case 8:
        return Collections.<ConceptEditor>singletonList(new ImplementsAnnotation_Editor());
      case 9:
        return Collections.<ConceptEditor>singletonList(new MyConcept_Editor());
      case 10:
        return Collections.<ConceptEditor>singletonList(new NodeAnnotation_Editor());
      case 11:
        return Collections.<ConceptEditor>singletonList(new PropertiesAnnotation_Editor());
      case 12:
        return Collections.<ConceptEditor>singletonList(new ReferencesAnnotation_Editor());
    }
    return Collections.<ConceptEditor>emptyList();
  }

  /**
   * Only an exact match of the component id returns NodeAttributeEditor; this is the same string
   * the editor builders pass to createEditorComponentCell. A null or different id gives an empty
   * list, since equals is called on the literal.
   */
  private Collection<ConceptEditorComponent> getNodeAttributeEditorComponents(String editorComponentId) {
    if ("io.cyvania.mps.converter.TestAnnotation.editor.NodeAttributeEditor".equals(editorComponentId)) {
      return Collections.<ConceptEditorComponent>singletonList(new NodeAttributeEditor());
    }
    return Collections.<ConceptEditorComponent>emptyList();
  }

  @NotNull
  @Override
  public Collection<ConceptEditorComponent> getDeclaredEditorComponents(SAbstractConcept concept, String editorComponentId) {
    SAbstractConcept abstractConcept = concept;
    // Only the single concept in the second table reaches case 0, and for any other concept the
    // component id is never checked.
    switch (conceptIndex1.index(abstractConcept)) {
      case 0:
        return getNodeAttributeEditorComponents(editorComponentId);
    }
    return Collections.<ConceptEditorComponent>emptyList();
  }

  @NotNull
  @Override
  public Collection<SubstituteMenu> getDeclaredDefaultSubstituteMenus(SAbstractConcept concept) {
    SAbstractConcept abstractConcept = concept;
    // This table's only entry repeats the id at position 6 of the first table. The concept that
    // gets INamedAnnotationReference_Editor is therefore also the one given
    // INamedAnnotationReference_SubstituteMenu.
    switch (conceptIndex2.index(abstractConcept)) {
      case 0:
        return Collections.<SubstituteMenu>singletonList(new INamedAnnotationReference_SubstituteMenu());
    }
    return Collections.<SubstituteMenu>emptyList();
  }

  /**
   * Built once when the class is initialized, before any instance method can use them, and shared
   * by all instances.
   */
  private static final ConceptSwitchIndex conceptIndex;
  private static final ConceptSwitchIndex conceptIndex1;
  private static final ConceptSwitchIndex conceptIndex2;
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    // Each array position is a case number in getDeclaredEditors, so inserting or reordering ids
    // here without renumbering the cases hands concepts the wrong editor.
    builder.put(
      new SConceptId[]{
        /* 0 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 3467480673472740814L),
        /* 1 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607636373L),
        /* 2 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 3467480673472740804L),
        /* 3 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 3467480673471898921L),
        /* 4 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607474947L),
        /* 5 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 3467480673472740797L),
        /* 6 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L),
        /* 7 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 3467480673472740809L),
        /* 8 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607474917L),
        /* 9 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 3467480673472740803L),
        /* 10 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 1313442573177844622L),
        /* 11 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607558989L),
        /* 12 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607636415L),
      }
    );
    // seal turns the filled builder into the lookup table that the static final field keeps.
    conceptIndex = builder.seal();
  }
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    builder.put(
      new SConceptId[]{
        /* 0 */ MetaIdFactory.conceptId(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L),
      }
    );
    conceptIndex1 = builder.seal();
  }
  static {
    ConceptSwitchIndexBuilder builder = new ConceptSwitchIndexBuilder();
    builder.put(
      new SConceptId[]{
        /* 0 */ MetaIdFactory.conceptId(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L),
      }
    );
    conceptIndex2 = builder.seal();
  }
}
