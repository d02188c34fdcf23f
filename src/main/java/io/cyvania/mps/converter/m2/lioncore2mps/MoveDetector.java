/*
 * Rewrites the delta lists of the imported languages so that a node removed in one place and added
 * in another becomes a single move delta. convertToMoves runs three steps in order. mapChangedIds
 * groups every parented delta by the identifier of its changed node. filterMatchingRecords keeps
 * identifiers seen more than once whose deltas differ in parent or owning model.
 * replaceDeltasWithMove puts a move delta where the add was and deletes the matching remove. Its
 * edits go through the lists that each language's getDeltas returns, and nothing is returned.
 */
package io.cyvania.mps.converter.m2.lioncore2mps;

import io.cyvania.mps.converter.m2.UnknownConceptException;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import jetbrains.mps.baseLanguage.tuples.runtime.MultiTuple;
import jetbrains.mps.baseLanguage.tuples.runtime.Tuples;
import jetbrains.mps.internal.collections.runtime.CollectionSequence;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.IWhereFilter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SConceptOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.util.containers.SetBasedMultiMap;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public class MoveDetector {

    /**
     * Read only by mapChangedIds, whose ofType filter skips any entry that is not an
     * ADeltaImportedLanguage instance.
     */
    private final Iterable<ADeltaImportedLanguage> importedLanguages;

    public MoveDetector(Iterable<ADeltaImportedLanguage> importedLanguages) {
        this.importedLanguages = importedLanguages;
    }

    /**
     * Each step feeds the next, and only the last changes any delta list, so every pair is
     * collected before the first list is touched.
     */
    public void convertToMoves() {
        SetBasedMultiMap<String, MoveRecord> idMap = mapChangedIds();
        Iterable<Tuples._2<MoveRecord, MoveRecord>> moveRecords = filterMatchingRecords(idMap);
        replaceDeltasWithMove(moveRecords);
    }

    /**
     * Builds a multimap from node identifier to every parented delta on that node, across all
     * languages. A node removed under one parent or language and added under another ends up with
     * two records under one key. Deltas that are not AParentedDelta are ignored. If extractId
     * throws UnknownConceptException for an unsupported concept, the whole conversion stops.
     */
    protected SetBasedMultiMap<String, MoveRecord> mapChangedIds() {
        // 1. Find the match (id-map)
        SetBasedMultiMap<String, MoveRecord> idMap = new SetBasedMultiMap<>();
        for (ADeltaImportedLanguage lang : Sequence.fromIterable(importedLanguages).ofType(ADeltaImportedLanguage.class)) {
            for (AParentedDelta delta : ListSequence.fromList(lang.getDeltas()).ofType(AParentedDelta.class)) {
                // Example: a concept removed from language A and added to language B gives two
                // records under that concept's conceptId.
                String id = extractId(delta.getChanged());
                idMap.putValue(id, new MoveRecord(id, lang, delta));
            }
        }
        return idMap;
    }

    /**
     * Returns (first, last) pairs for identifiers whose two records describe a real relocation.
     * Example: key "x" has a RemoveDelta under parent P in model M and an AddDelta under parent Q
     * in model M; the parents differ, so it passes. If parent and model were both equal, the pair
     * would be dropped and both deltas left unchanged.
     */
    protected Iterable<Tuples._2<MoveRecord, MoveRecord>> filterMatchingRecords(SetBasedMultiMap<String, MoveRecord> idMap) {
        return SetSequence.fromSet(idMap.entrySet())
                // 2. Filter to only matched
                .where(new IWhereFilter<Map.Entry<String, Collection<MoveRecord>>>() {
                    @Override
                    public boolean accept(Map.Entry<String, Collection<MoveRecord>> it) {
                        // A single record is a plain add or remove with no counterpart, so it
                        // cannot be a move.
                        return CollectionSequence.fromCollection(it.getValue()).count() > 1;
                    }
                })
                // 3. Keep only pairs whose parent or model differ
                .where(new IWhereFilter<Map.Entry<String, Collection<MoveRecord>>>() {
                    @Override
                    public boolean accept(Map.Entry<String, Collection<MoveRecord>> it) {
                        // The pairing below assumes exactly two records per identifier, which
                        // first and last then pick out.
                        assert CollectionSequence.fromCollection(it.getValue()).count() == 2 : "too many deltas: " + it;
                        MoveRecord first = CollectionSequence.fromCollection(it.getValue()).first();
                        MoveRecord second = CollectionSequence.fromCollection(it.getValue()).last();
                        // Objects.equals counts two null parents as equal, so two root-level
                        // deltas in the same model are not treated as a move.
                        return !(Objects.equals(first.delta.getParent(), second.delta.getParent())) || !(Objects.equals(first.importedLanguage.getModel(), second.importedLanguage.getModel()));
                    }
                })
                // 4. Gather Match pairs
                .select(new ISelector<Map.Entry<String, Collection<MoveRecord>>, Tuples._2<MoveRecord, MoveRecord>>() {
                    @Override
                    public Tuples._2<MoveRecord, MoveRecord> select(Map.Entry<String, Collection<MoveRecord>> it) {
                        // The tuple order follows the collection's iteration order and says
                        // nothing about which record is the add. replaceDeltasWithMove sorts that
                        // out by type.
                        return MultiTuple.<MoveRecord,MoveRecord>from(CollectionSequence.fromCollection(it.getValue()).first(), CollectionSequence.fromCollection(it.getValue()).last());
                    }
                });
    }

    /**
     * The move delta takes the add's index in the add's language, so the order of the other deltas
     * there is kept. The remove is then deleted from its own language's list, which may be the
     * same list.
     */
    protected void replaceDeltasWithMove(Iterable<Tuples._2<MoveRecord, MoveRecord>> moveRecords) {
        // 5. Replace Adds with Moves & remove removes
        for (Tuples._2<MoveRecord, MoveRecord> moved : Sequence.fromIterable(moveRecords)) {
            MoveRecord first = moved._0();
            MoveRecord second = moved._1();
            // Chosen by type rather than by position because the pair order is arbitrary. If
            // neither record is an AddDelta, second is taken and the assert below reports it.
            MoveRecord add = ((first.delta instanceof AddDelta ? first : second));
            MoveRecord remove = ((first.delta instanceof RemoveDelta ? first : second));
            assert add.delta instanceof AddDelta;
            assert remove.delta instanceof RemoveDelta;
            // The index is taken before removal so the replacement goes back into exactly the same
            // slot.
            int index = ListSequence.fromList(add.importedLanguage.getDeltas()).indexOf(add.delta);
            ListSequence.fromList(add.importedLanguage.getDeltas()).removeElementAt(index);
            // A null parent on either side means a root is involved. That case needs
            // MoveModelDelta, which stores both models and allows a null old parent.
            // MoveParentDelta requires both parents.
            if (hasParent(add) && hasParent(remove)) {
                // no root, use only parent change
                ListSequence.fromList(add.importedLanguage.getDeltas()).insertElement(index, new MoveParentDelta(add.delta.getChanged(), remove.delta.getParent(), add.delta.getParent()));
            } else {
                // a root is involved, so record the model change as well
                ListSequence.fromList(add.importedLanguage.getDeltas()).insertElement(index, new MoveModelDelta(add.delta.getChanged(), remove.importedLanguage.getModel(), remove.delta.getParent(), add.importedLanguage.getModel()));
            }
            // Runs after the insertion so the index above was still valid for the add's list when
            // it was used.
            ListSequence.fromList(remove.importedLanguage.getDeltas()).removeElement(remove.delta);
        }
    }

    /**
     * A delta without a parent is treated as concerning a root node.
     */
    protected boolean hasParent(MoveRecord record) {
        return record.delta.getParent() != null;
    }

    /**
     * Returns the identifier property of the first of five structure concepts the node is a
     * sub-concept of, tested in a fixed order. Example: a PropertyDeclaration node yields its
     * propertyId. A node of any other concept throws UnknownConceptException.
     */
    protected String extractId(SNode changed) {
        SAbstractConcept cncpt = SNodeOperations.getConcept(changed);
        boolean noneMatched = true;
        if (noneMatched && SConceptOperations.isSubConceptOf(cncpt, CONCEPTS.AbstractConceptDeclaration$KA)) {
            noneMatched = false;
            return SPropertyOperations.getString(SNodeOperations.cast(changed, CONCEPTS.AbstractConceptDeclaration$KA), PROPS.conceptId$rrGe);
        }
        if (noneMatched && SConceptOperations.isSubConceptOf(cncpt, CONCEPTS.DataTypeDeclaration$AD)) {
            noneMatched = false;
            return SPropertyOperations.getString(SNodeOperations.cast(changed, CONCEPTS.DataTypeDeclaration$AD), PROPS.datatypeId$$gBg);
        }
        if (noneMatched && SConceptOperations.isSubConceptOf(cncpt, CONCEPTS.PropertyDeclaration$1S)) {
            noneMatched = false;
            return SPropertyOperations.getString(SNodeOperations.cast(changed, CONCEPTS.PropertyDeclaration$1S), PROPS.propertyId$m5HU);
        }
        if (noneMatched && SConceptOperations.isSubConceptOf(cncpt, CONCEPTS.LinkDeclaration$1p)) {
            noneMatched = false;
            return SPropertyOperations.getString(SNodeOperations.cast(changed, CONCEPTS.LinkDeclaration$1p), PROPS.linkId$mi9g);
        }
        if (noneMatched && SConceptOperations.isSubConceptOf(cncpt, CONCEPTS.EnumerationMemberDeclaration$s9)) {
            noneMatched = false;
            return SPropertyOperations.getString(SNodeOperations.cast(changed, CONCEPTS.EnumerationMemberDeclaration$s9), PROPS.memberId$LVXV);
        }
        throw new UnknownConceptException(changed);
    }

    /**
     * Ties a delta to the language whose list holds it. This lets replaceDeltasWithMove edit that
     * list and read the language's model. id keeps the key the record was grouped under.
     */
    protected static class MoveRecord {

        public final String id;
        public final ADeltaImportedLanguage importedLanguage;
        public final AParentedDelta delta;

        protected MoveRecord(String id, ADeltaImportedLanguage importedLanguage, AParentedDelta delta) {
            this.id = id;
            this.importedLanguage = importedLanguage;
            this.delta = delta;
        }
    }

    /**
     * Structure-language concept handles that extractId tests against, built once from fixed
     * identifiers through MetaAdapterFactory.
     */
    private static final class CONCEPTS {
        static final SConcept AbstractConceptDeclaration$KA = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1169125787135L, "jetbrains.mps.lang.structure.structure.AbstractConceptDeclaration");
        static final SConcept DataTypeDeclaration$AD = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1082978164218L, "jetbrains.mps.lang.structure.structure.DataTypeDeclaration");
        static final SConcept PropertyDeclaration$1S = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489288299L, "jetbrains.mps.lang.structure.structure.PropertyDeclaration");
        static final SConcept LinkDeclaration$1p = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489288298L, "jetbrains.mps.lang.structure.structure.LinkDeclaration");
        static final SConcept EnumerationMemberDeclaration$s9 = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 3348158742936976480L, "jetbrains.mps.lang.structure.structure.EnumerationMemberDeclaration");
    }

    /**
     * Identifier properties, one per concept in CONCEPTS, that extractId reads from the matching
     * node.
     */
    private static final class PROPS {
        static final SProperty conceptId$rrGe = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1169125787135L, 6714410169261853888L, "conceptId");
        static final SProperty datatypeId$$gBg = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1082978164218L, 7791109065626895363L, "datatypeId");
        static final SProperty propertyId$m5HU = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1071489288299L, 241647608299431129L, "propertyId");
        static final SProperty linkId$mi9g = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1071489288298L, 241647608299431140L, "linkId");
        static final SProperty memberId$LVXV = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 3348158742936976480L, 1421157252384165432L, "memberId");
    }
}
