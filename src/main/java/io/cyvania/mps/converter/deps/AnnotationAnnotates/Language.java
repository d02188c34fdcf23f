/*
 * Registers this language with the MPS runtime by fixing its id, namespace and version, and builds
 * its aspects on request. createAspect returns a new structure descriptor or presentation aspect
 * from the structure package for the two aspect classes it knows, and null for any other. The
 * presentation aspect later asks this runtime for the structure aspect, so both are served through
 * the same object. No extended languages or extensions are contributed here.
 */
package io.cyvania.mps.converter.deps.AnnotationAnnotates;

import io.cyvania.mps.converter.deps.AnnotationAnnotates.structure.ConceptPresentationAspectImpl;

import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageExtensions;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspect;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;

public class Language extends LanguageRuntime {
    private final SLanguageId myId;

    public Language() {
        // The id is parsed once here, so getId returns the same object on every call.
        myId = SLanguageId.deserialize("0f2a6ec1-fd8d-4f40-92a4-cd38cc99ace4");
    }

    @Override
    public String getNamespace() {
        return "io.cyvania.mps.converter.deps.AnnotationAnnotates";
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


    @Override
    protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
        // Classes are compared by identity, so a request for any other class, even a related one,
        // falls through to null.
        if (aspectClass == StructureAspectDescriptor.class) {
            return aspectClass.cast(new io.cyvania.mps.converter.deps.AnnotationAnnotates.structure.StructureAspectDescriptor());
        }
        if (aspectClass == ConceptPresentationAspect.class) {
            return aspectClass.cast(new ConceptPresentationAspectImpl());
        }
        return null;
    }

    @Override
    protected void contribute(@NotNull LanguageExtensions extensions) {
      
    }
}
