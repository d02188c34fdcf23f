package io.cyvania.mps.m3.runtime;

import java.util.Map;

import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.structure.types.SPrimitiveTypes;

import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;
import org.jetbrains.mps.openapi.persistence.PersistenceFacade;

/**
 * The languages LionCore has built in and their MPS counterparts: the m3 language is LionCore-M3,
 * jetbrains.mps.lang.core is LionCore-builtins, with its primitive types.
 */
public class LionCoreConstants {

    private static final String M3_KEY = "LionCore-M3";
    private static final String BUILTINS_KEY = "LionCore-builtins";

    private static final SLanguageId M3 = new SLanguageId(130337768582238148L, -4713535242151210179L);
    private static final SLanguageId BUILTINS = new SLanguageId(-3554657779850784990L, -7236703803128771572L);
    private static final String M3_STRUCTURE = "r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)";
    private static final String BUILTINS_STRUCTURE = "r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)";
    private static final String BUILTINS_M3 = "r:74e14b22-3b4a-45ce-940b-9bdca99c102f(io.cyvania.mps.m3.builtin)";

    private static final Map<SDataType, SDataTypeId> PRIMITIVE_TYPES = Map.of(
            SPrimitiveTypes.STRING, PrimitiveTypeId.STRING,
            SPrimitiveTypes.BOOLEAN, PrimitiveTypeId.BOOLEAN,
            SPrimitiveTypes.INTEGER, PrimitiveTypeId.INTEGER);

    private final SRepository repository;

    public LionCoreConstants(SRepository repository) {
        this.repository = repository;
    }

    /**
     * The fixed key of a structure model of the repository that belongs to a LionCore language;
     * null for any other model.
     */
    public String getLanguageKey(SModel structureModel) {
        if (structureModel == resolve(M3_STRUCTURE)) {
            return M3_KEY;
        }
        if (structureModel == resolve(BUILTINS_STRUCTURE)) {
            return BUILTINS_KEY;
        }
        return null;
    }

    /**
     * Whether LionCore has this language built in.
     */
    public boolean isBuiltIn(SLanguage language) {
        return M3.equals(language.getId()) || BUILTINS.equals(language.getId());
    }

    /**
     * Whether the node is one of the m3 builtins language's, which every reader has.
     */
    public boolean isBuiltIn(SNode node) {
        return node.getModel() != null && node.getModel() == resolve(BUILTINS_M3);
    }

    /**
     * The id of a primitive type of LionCore-builtins; null for any other data type.
     */
    public SDataTypeId getPrimitiveTypeId(SDataType dataType) {
        return PRIMITIVE_TYPES.get(dataType);
    }

    private SModel resolve(String modelReference) {
        return SPointerOperations.resolveModel(PersistenceFacade.getInstance().createModelReference(modelReference), repository);
    }
}
