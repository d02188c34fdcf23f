/*
 * Turns MPS structure declarations and languages into CyvaNia ids in two steps. First it asks the
 * attribute finder for a stored key; if that returns null, it encodes the fallback built by a
 * private MpsCompleteKeyMapper. Each declaration method hands its own complete key to keyOr, and
 * mapLanguage does the same inline with findLanguageKey.
 */
package io.cyvania.mps.converter.m2.idmapper.declarationnode;

import io.cyvania.mps.converter.util.IdEncoder;
import io.cyvania.mps.m3.runtime.CyvaNiaAttributeFinder;

import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Keys of MPS declarations that are valid CyvaNia ids: the CyvaNia key a declaration or language
 * carries, else its complete MPS key (see {@link MpsCompleteKeyMapper}) encoded by
 * {@link IdEncoder}.
 */
public class MpsBase64GuaranteedMapper {

    private final CyvaNiaAttributeFinder attributeFinder;
    private final MpsCompleteKeyMapper completeKeys = new MpsCompleteKeyMapper();

    public MpsBase64GuaranteedMapper(CyvaNiaAttributeFinder attributeFinder) {
        this.attributeFinder = attributeFinder;
    }

    public String mapLanguage(SModel structureModel) {
        String key = attributeFinder.findLanguageKey(structureModel);
        // A stored key comes back unencoded; only the fallback, the language UUID string, goes
        // through IdEncoder.
        return key != null ? key : IdEncoder.toCyvaNia(completeKeys.mapLanguage(structureModel));
    }

    public String mapConcept(SNode declaration) {
        // The argument is evaluated first, so the complete key is always computed, even when keyOr
        // then returns a stored key.
        return keyOr(declaration, completeKeys.mapConcept(declaration));
    }

    public String mapIface(SNode declaration) {
        return keyOr(declaration, completeKeys.mapIface(declaration));
    }

    public String mapClassifier(SNode declaration) {
        return keyOr(declaration, completeKeys.mapClassifier(declaration));
    }

    public String mapProperty(SNode declaration) {
        return keyOr(declaration, completeKeys.mapProperty(declaration));
    }

    /**
     * Has the same fallback shape as mapLink, since MpsCompleteKeyMapper routes containments to
     * it.
     */
    public String mapContainment(SNode declaration) {
        return keyOr(declaration, completeKeys.mapContainment(declaration));
    }

    public String mapLink(SNode declaration) {
        return keyOr(declaration, completeKeys.mapLink(declaration));
    }

    public String mapPrimitive(SNode declaration) {
        return keyOr(declaration, completeKeys.mapPrimitive(declaration));
    }

    public String mapEnum(SNode declaration) {
        return keyOr(declaration, completeKeys.mapEnum(declaration));
    }

    public String mapDataType(SNode declaration) {
        return keyOr(declaration, completeKeys.mapDataType(declaration));
    }

    public String mapEnumLiteral(SNode declaration) {
        return keyOr(declaration, completeKeys.mapEnumLiteral(declaration));
    }

    /**
     * For a property with no stored key, the result is IdEncoder applied to "<language
     * UUID>/<owner node id>/<property node id>".
     */
    private String keyOr(SNode declaration, String completeKey) {
        String key = attributeFinder.findEntityKey(declaration);
        return key != null ? key : IdEncoder.toCyvaNia(completeKey);
    }
}
