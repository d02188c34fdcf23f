/*
 * Supplies display presentations for this language's two concepts. Each one is built lazily on
 * first request and cached in a field. The concept is mapped to an index through the language's
 * own structure descriptor, and concepts that match neither case get null.
 */
package io.cyvania.mps.converter.deps.AnnotationExtends.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * Both fields stay null until their concept is first looked up; after that the built
   * presentation is reused.
   */
  private ConceptPresentation props_Annotated;
  private ConceptPresentation props_AnnotationExtends;

  public ConceptPresentationAspectImpl() {
  }

  @Nullable
  @Override
  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // The cast reaches this language's own descriptor, whose package-private
    // internalIndex maps a concept to the LanguageConceptSwitch constants.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.Annotated:
        // The first request builds a presentation whose raw text is the concept name, and later
        // requests return the cached one.
        if (props_Annotated == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Annotated");
          props_Annotated = cpb.create();
        }
        return props_Annotated;
      case LanguageConceptSwitch.AnnotationExtends:
        if (props_AnnotationExtends == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("AnnotationExtends");
          props_AnnotationExtends = cpb.create();
        }
        return props_AnnotationExtends;
    }
    // An index that matches neither constant, for example one for a concept outside this language,
    // falls through to null.
    return null;
  }
}
