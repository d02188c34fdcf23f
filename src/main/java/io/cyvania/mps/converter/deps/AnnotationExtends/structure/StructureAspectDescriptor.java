/*
 * Describes the structure of this language's two concepts. One descriptor per concept is built
 * once when the instance is created, getDescriptors lists both, and getDescriptor finds one by id
 * through a LanguageConceptSwitch whose constants select the matching field. The class also
 * reports the extended language as a dependency. It shares its concept index with the presentation
 * aspect in the same package.
 */
package io.cyvania.mps.converter.deps.AnnotationExtends.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Field initializers run in declaration order, and both factory methods are static, so these
   * descriptors do not depend on myIndexSwitch already being set.
   */
  final ConceptDescriptor myConceptAnnotated = createDescriptorForAnnotated();
  final ConceptDescriptor myConceptAnnotationExtends = createDescriptorForAnnotationExtends();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public StructureAspectDescriptor() {
  }

  @Override
  public void reportDependencies(Dependencies deps) {
    // This id pair is the same one passed to super_ for AnnotationExtends, whose superconcept
    // comes from this extended language.
    deps.extendedLanguage(7008380871846741932L, -6682521941717328284L,"io.cyvania.mps.converter.deps.AnnotationAnnotates_Node");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    return Arrays.asList(myConceptAnnotated, myConceptAnnotationExtends);
  }

  @Nullable
  @Override
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // An id that was never put into the switch reaches default and yields null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.Annotated:
        return myConceptAnnotated;
      case LanguageConceptSwitch.AnnotationExtends:
        return myConceptAnnotationExtends;
      default:
        return null;
    }
  }

  /**
   * This is package-private so that ConceptPresentationAspectImpl reuses the same index instead of
   * building its own.
   */
  int internalIndex(SAbstractConcept concept) {
    return myIndexSwitch.index(concept);
  }


  private static ConceptDescriptor createDescriptorForAnnotated() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.AnnotationExtends", "Annotated", 967524194216985728L, -6462567504793143210L, 5735348108768411569L);
    builder.class_(false, false, false);
    // The origin string ends with the same number as the concept id passed to the builder above.
    builder.origin("r:74211da2-71cb-4c4c-a371-1fd6e89e61a7(io.cyvania.mps.converter.deps.AnnotationExtends.structure)/5735348108768411569");
    builder.version(3);
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForAnnotationExtends() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.AnnotationExtends", "AnnotationExtends", 967524194216985728L, -6462567504793143210L, 5735348108768411250L);
    builder.class_(false, false, false);
    // Only AnnotationExtends declares a superconcept; Annotated sets none.
    builder.super_(7008380871846741932L, -6682521941717328284L, 5735348108768410983L);
    builder.origin("r:74211da2-71cb-4c4c-a371-1fd6e89e61a7(io.cyvania.mps.converter.deps.AnnotationExtends.structure)/5735348108768411250");
    builder.version(3);
    return builder.create();
  }

}
