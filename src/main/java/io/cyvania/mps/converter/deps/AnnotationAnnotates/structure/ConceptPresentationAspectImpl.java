/*
 * Supplies presentation data for the language's single concept, building it the first time it is
 * asked for and reusing it after that.
 */
package io.cyvania.mps.converter.deps.AnnotationAnnotates.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
    private ConceptPresentation props_AnnotationAnnotates;

    public ConceptPresentationAspectImpl() {
    }

    @Nullable
    @Override
    public ConceptPresentation getDescriptor(SAbstractConcept concept) {
        // Fetches the structure aspect through the owning runtime and casts it to this package's
        // descriptor. Its internalIndex maps the concept to the same LanguageConceptSwitch
        // constant used as the case label.
        StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
        switch (structureDescriptor.internalIndex(concept)) {
            case LanguageConceptSwitch.AnnotationAnnotates:
                // Built on the first request; later calls return the same cached instance.
                if (props_AnnotationAnnotates == null) {
                    ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
                    cpb.rawPresentation("AnnotationAnnotates");
                    props_AnnotationAnnotates = cpb.create();
                }
                return props_AnnotationAnnotates;

        }
        // A concept with no matching index gets no presentation.
        return null;
    }


}
