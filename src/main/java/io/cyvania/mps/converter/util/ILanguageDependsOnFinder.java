package io.cyvania.mps.converter.util;

import io.cyvania.mps.m3.runtime.LionCoreConstants;

import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * Finds the languages that a set of languages depends on but does not hold, so that a conversion
 * of the set can name what it still requires.
 */
public interface ILanguageDependsOnFinder {

    /**
     * A finder over the concepts of the given languages: it follows their super concepts,
     * interfaces and link targets.
     */
    static ILanguageDependsOnFinder getDefault(SRepository repository, LionCoreConstants constants, Iterable<SLanguage> languages) {
        return new LanguageDependsOnFinder(constants, languages);
    }

    /**
     * The languages depended on, less the given ones and those LionCore has built in, ordered by
     * qualified name.
     */
    Iterable<SLanguage> missing();
}
