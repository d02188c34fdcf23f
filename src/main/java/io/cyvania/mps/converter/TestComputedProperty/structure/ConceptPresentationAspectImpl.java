package io.cyvania.mps.converter.TestComputedProperty.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends
        ConceptPresentationAspectBase {

    private ConceptPresentation props_ComputedProp;

    /**
     * The index comes from the structure descriptor's switch, so the cases are its
     * constants. ComputedProp's presentation is built on the first request and reused afterwards.
     * Unknown concepts get null.
     */
    @Nullable
    public ConceptPresentation getDescriptor(SAbstractConcept c) {
        StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
        switch (structureDescriptor.internalIndex(c)) {
            case LanguageConceptSwitch.ComputedProp:
                if (props_ComputedProp == null) {
                    ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
                    cpb.presentationByName();
                    props_ComputedProp = cpb.create();
                }
                return props_ComputedProp;
        }
        return null;
    }
}
