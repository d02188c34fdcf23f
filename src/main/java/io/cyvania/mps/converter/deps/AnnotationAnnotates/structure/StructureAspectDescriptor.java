/*
 * Describes the structure of a language with a single concept. That concept's descriptor is built
 * once, when the object is created, and is then listed by getDescriptors and looked up by id
 * through a LanguageConceptSwitch. internalIndex exposes the same switch, so the presentation
 * aspect can select its case with the same constant. reportDependencies declares one extended
 * language.
 */
package io.cyvania.mps.converter.deps.AnnotationAnnotates.structure;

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
     * Created by the static factory during construction and shared by getDescriptors and
     * getDescriptor, so both hand out the same instance.
     */
    final ConceptDescriptor myConceptAnnotationAnnotates = createDescriptorForAnnotationAnnotates();
  
    private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

    @Override
    public void reportDependencies(Dependencies deps) {
        deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    }

    @Override
    public Collection<ConceptDescriptor> getDescriptors() {
        return Arrays.asList(
            myConceptAnnotationAnnotates
        );
    }

    @Override
    @Nullable
    public ConceptDescriptor getDescriptor(SConceptId id) {
        // Any index other than the single concept's constant drops to the default and yields null.
        switch (myIndexSwitch.index(id)) {
            case LanguageConceptSwitch.AnnotationAnnotates:
                return myConceptAnnotationAnnotates;
            default:
                return null;
        }
    }

    /*package*/ int internalIndex(SAbstractConcept concept) {
        // Uses the same switch as getDescriptor, so the index here matches the case label in
        // ConceptPresentationAspectImpl.
        return myIndexSwitch.index(concept);
    }
  
    private static ConceptDescriptor createDescriptorForAnnotationAnnotates() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.AnnotationAnnotates", "AnnotationAnnotates", 1092807639052406592L, -7879947804157039388L, 5735348108768410502L);
        builder.class_(false, false, false);
      
        // Sets the super-concept by a language id pair and a concept id. The language pair is the
        // same one declared in reportDependencies.
        builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
  
        builder.origin("r:6a951361-e1d7-496d-bc93-50f045e0fb6c(io.cyvania.mps.converter.deps.AnnotationAnnotates.structure)/5735348108768410502");
        builder.version(3);
  
        return builder.create();
    }
    
}
