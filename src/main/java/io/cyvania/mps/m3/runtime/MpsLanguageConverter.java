package io.cyvania.mps.m3.runtime;

import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Turns the lang.smodel language identity nodes that converter commands list into the languages
 * they name, and back into the id text such a node holds.
 */
public final class MpsLanguageConverter {
    private static final MpsLanguageConverter INSTANCE = new MpsLanguageConverter();

    private MpsLanguageConverter() {
    }

    public static MpsLanguageConverter getInstance() {
        return INSTANCE;
    }

    /**
     * The language a LanguageId node names: its languageId property is the language's UUID, its
     * namespace the qualified name.
     */
    public SLanguage toSLanguage(@NotNull SNode languageIdentity) {
        String id = SPropertyOperations.getString(languageIdentity, PROPS.languageId$dZD2);
        return MetaAdapterFactory.getLanguage(SLanguageId.deserialize(id), SPropertyOperations.getString(languageIdentity, PROPS.namespace$dZq1));
    }

    /**
     * The id whose text a LanguageId node keeps in its languageId property.
     */
    public SLanguageId toSLanguageId(@NotNull SLanguage language) {
        return language.getId();
    }

    private static final class PROPS {
        /*package*/ static final SProperty namespace$dZq1 = MetaAdapterFactory.getProperty(8675788371017092295L, -9098312342032910879L, 3542851458883438784L, 3542851458883439831L, "namespace");
        /*package*/ static final SProperty languageId$dZD2 = MetaAdapterFactory.getProperty(8675788371017092295L, -9098312342032910879L, 3542851458883438784L, 3542851458883439832L, "languageId");
    }
}
