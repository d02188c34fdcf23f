/*
 * Registers a language runtime with a fixed namespace, version 0 and an id parsed from a UUID
 * string. It creates three aspects on request: constraints, structure and concept presentation. It
 * contributes no extended languages and no extensions.
 */
package io.cyvania.mps.converter.TestComputedProperty;

import io.cyvania.mps.converter.TestComputedProperty.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {

    /**
     * Parsed once per runtime instance, so getId returns the same object on every call.
     */
    private final SLanguageId myId = SLanguageId.deserialize("60791ea2-7a1d-4862-a1ef-f87878cc3b6e");

    @Override
    public String getNamespace() {
        return "io.cyvania.mps.converter.TestComputedProperty";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public SLanguageId getId() {
        return myId;
    }

    @Override
    protected void fillExtendedLanguages(Collection<SLanguage> extendedLanguages) {

    }

    /**
     * Classes are compared by identity, so only the exact three aspect interfaces match, and any
     * other class gets null. ConceptPresentationAspectImpl fetches the structure aspect and casts
     * it to this package's StructureAspectDescriptor, so the structure branch must keep creating
     * that class.
     */
    @Override
    protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
        if (aspectClass == ConstraintsAspectDescriptor.class) return aspectClass.cast(new io.cyvania.mps.converter.TestComputedProperty.constraints.ConstraintsAspectDescriptor());
        if (aspectClass == StructureAspectDescriptor.class) return aspectClass.cast(new io.cyvania.mps.converter.TestComputedProperty.structure.StructureAspectDescriptor());
        if (aspectClass == ConceptPresentationAspect.class) return aspectClass.cast(new ConceptPresentationAspectImpl());
        return null;
    }


    @Override
    protected void contribute(@NotNull LanguageExtensions extensions) {

    }


}
