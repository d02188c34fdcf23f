package io.cyvania.mps.m3.runtime;

import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * Finds the CyvaNia keys given to MPS declarations: a CyvaNiaEntityKey attribute on a
 * declaration, and a CyvaNiaLanguageKey root in a model of a language. The LionCore languages
 * have their fixed keys.
 */
public class CyvaNiaAttributeFinder {

    private final SRepository repository;
    private final LionCoreConstants constants;
    private final MetaAdapterByDeclarationHelper helper;

    public CyvaNiaAttributeFinder(SRepository repository, LionCoreConstants constants, MetaAdapterByDeclarationHelper helper) {
        this.repository = repository;
        this.constants = constants;
        this.helper = helper;
    }

    /**
     * The key of the language that owns this structure model, or null if it has none.
     */
    public String findLanguageKey(SModel structureModel) {
        String fixed = constants.getLanguageKey(structureModel);
        if (fixed != null) {
            return fixed;
        }
        SLanguage language = helper.getLanguage(structureModel);
        if (language == null) {
            return null;
        }
        for (SModel model : repository.getModels()) {
            if (language.equals(helper.getLanguage(model))) {
                for (SNode root : model.getRootNodes()) {
                    if (SNodeOperations.isInstanceOf(root, CONCEPTS.CyvaNiaLanguageKey)) {
                        return SPropertyOperations.getString(root, PROPS.key);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The key of a concept, interface, feature, data type or literal declaration, or null if it
     * has none.
     */
    public String findEntityKey(SNode declaration) {
        SNode key = new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaEntityKey).get(declaration);
        return key == null ? null : SPropertyOperations.getString(key, PROPS.key);
    }

    private static final class CONCEPTS {
        /*package*/ static final SConcept CyvaNiaEntityKey = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116358L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaEntityKey");
        /*package*/ static final SConcept CyvaNiaLanguageKey = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116346L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaLanguageKey");
    }

    private static final class PROPS {
        /*package*/ static final SProperty key = MetaAdapterFactory.getProperty(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, 7205279169712116354L, "key");
    }
}
