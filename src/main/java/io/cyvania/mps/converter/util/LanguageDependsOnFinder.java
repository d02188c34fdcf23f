/*
 * Computes which languages the given ones rely on without including them. It walks every concept
 * of every given language and records the language of each super concept, interface, and
 * containment or reference target. It then drops the given languages and the built-in ones and
 * sorts the rest by qualified name. The given languages are iterated again on each call to
 * missing.
 */
package io.cyvania.mps.converter.util;

import io.cyvania.mps.m3.runtime.LionCoreConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SAbstractLink;
import org.jetbrains.mps.openapi.language.SLanguage;

/**
 * The finder getDefault gives: it reads the languages' concepts as the language registry serves
 * them.
 */
class LanguageDependsOnFinder implements ILanguageDependsOnFinder {

    private final LionCoreConstants constants;
    private final Iterable<SLanguage> languages;

    LanguageDependsOnFinder(LionCoreConstants constants, Iterable<SLanguage> languages) {
        this.constants = constants;
        this.languages = languages;
    }

    public List<SLanguage> missing() {
        // Languages are compared by id rather than as SLanguage objects, so two handles of the
        // same language count as one.
        Set<SLanguageId> given = new HashSet<>();
        for (SLanguage language : languages) {
            given.add(language.getId());
        }
        // Keyed by language id so that a language met through many concepts is listed once;
        // putIfAbsent keeps the first SLanguage seen for each id, and the LinkedHashMap keeps
        // discovery order until the sort.
        Map<SLanguageId, SLanguage> found = new LinkedHashMap<>();
        for (SLanguage language : languages) {
            for (SAbstractConcept concept : language.getConcepts()) {
                // the concept itself comes first; every other entry is a super concept or interface
                for (SAbstractConcept superConcept : concept.getAllSuperConcepts()) {
                    found.putIfAbsent(superConcept.getLanguage().getId(), superConcept.getLanguage());
                }
                // Containment and reference targets are handled alike: only the language of the
                // target concept matters.
                List<SAbstractLink> links = new ArrayList<>(concept.getContainmentLinks());
                links.addAll(concept.getReferenceLinks());
                for (SAbstractLink link : links) {
                    SLanguage target = link.getTargetConcept().getLanguage();
                    found.putIfAbsent(target.getId(), target);
                }
            }
        }
        List<SLanguage> missing = new ArrayList<>();
        for (SLanguage language : found.values()) {
            if (!given.contains(language.getId()) && !constants.isBuiltIn(language)) {
                missing.add(language);
            }
        }
        // Languages without a qualified name sort after all named ones.
        missing.sort(Comparator.comparing(SLanguage::getQualifiedName, Comparator.nullsLast(Comparator.naturalOrder())));
        return missing;
    }
}
