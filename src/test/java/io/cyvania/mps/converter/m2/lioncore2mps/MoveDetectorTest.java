/*
 * Builds detached structure nodes that carry only an id property, wraps add and remove deltas into
 * anonymous ADeltaImportedLanguage instances, runs MoveDetector.convertToMoves over a list of
 * languages and compares each delta list afterwards. A remove and an add sharing an id under
 * different parents become one MoveParentDelta in the add's slot. A remove with a null parent in
 * one language paired with an add in another becomes a MoveModelDelta in the adding language. A
 * node of a concept the detector does not handle makes it throw UnknownConceptException.
 */
package io.cyvania.mps.converter.m2.lioncore2mps;

import static org.junit.Assert.assertEquals;

import io.cyvania.mps.converter.m2.UnknownConceptException;

import java.util.Arrays;
import java.util.List;

import jetbrains.mps.smodel.SModelImpl;
import jetbrains.mps.smodel.SModelReferenceImpl;
import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.junit.Test;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/** MoveDetector pairs an add and a remove of the same declaration id into a move. */
public class MoveDetectorTest {
  /**
   * MetaAdapterFactory builds these handles from fixed ids and names; conceptId and propertyId are
   * the properties that carry the ids the deltas are paired on.
   */
  private static final SConcept CONCEPT_DECLARATION = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration");
  private static final SConcept PROPERTY_DECLARATION = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489288299L, "jetbrains.mps.lang.structure.structure.PropertyDeclaration");
  private static final SProperty CONCEPT_ID = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1169125787135L, 6714410169261853888L, "conceptId");
  private static final SProperty PROPERTY_ID = MetaAdapterFactory.getProperty(-4094437568663370681L, -8968368868337559369L, 1071489288299L, 241647608299431129L, "propertyId");

  /**
   * The two models only tell the sides apart; the cross-language test expects oldModel as the
   * source and newModel as the target of the move.
   */
  private final SModel oldModel = new SModelImpl(SModelReferenceImpl.parse("r:6f7c0f0e-1b2a-4c3d-8e9f-000000000001(moves.old)"));
  private final SModel newModel = new SModelImpl(SModelReferenceImpl.parse("r:6f7c0f0e-1b2a-4c3d-8e9f-000000000002(moves.new)"));

  /**
   * Nodes are created outside any model with just their id set, so two calls with the same id give
   * two distinct nodes that stand for one declaration before and after.
   */
  private static SNode declaration(SConcept concept, SProperty idProperty, String id) {
    SNode node = new SNodeImpl(concept);
    node.setProperty(idProperty, id);
    return node;
  }

  private static ADeltaImportedLanguage language(SModel model, ANodeDelta... deltas) {
    // The empty braces make an anonymous subclass with no overrides; deltas are added in the order
    // given, and the expected lists below depend on that order.
    ADeltaImportedLanguage language = new ADeltaImportedLanguage(model) {
    };
    language.getDeltas().addAll(Arrays.asList(deltas));
    return language;
  }

  @Test
  public void addAndRemoveUnderOtherParentsBecomeMoveParentAtTheAddsPlace() {
    SNode oldParent = declaration(CONCEPT_DECLARATION, CONCEPT_ID, "10");
    SNode newParent = declaration(CONCEPT_DECLARATION, CONCEPT_ID, "11");
    SNode removed = declaration(PROPERTY_DECLARATION, PROPERTY_ID, "42");
    SNode added = declaration(PROPERTY_DECLARATION, PROPERTY_ID, "42");
    SNode unpaired = declaration(PROPERTY_DECLARATION, PROPERTY_ID, "43");
    // the same id under the same parent is no move either
    SNode stayingOld = declaration(PROPERTY_DECLARATION, PROPERTY_ID, "44");
    SNode stayingNew = declaration(PROPERTY_DECLARATION, PROPERTY_ID, "44");
    AddDelta unpairedAdd = new AddDelta(unpaired, newParent);
    RemoveDelta stayingRemove = new RemoveDelta(stayingOld, oldParent);
    // stayingAdd has the same parent as stayingRemove, so id 44 is left as a remove plus an add
    // and is not turned into a move.
    AddDelta stayingAdd = new AddDelta(stayingNew, oldParent);
    // Delta order is: unpaired add (43), paired add (42), staying remove (44), paired remove (42),
    // staying add (44).
    ADeltaImportedLanguage language = language(newModel, unpairedAdd, new AddDelta(added, newParent), stayingRemove, new RemoveDelta(removed, oldParent), stayingAdd);

    new MoveDetector(List.of(language)).convertToMoves();

    // Traced: the paired add at index 1 becomes MoveParentDelta(added, oldParent, newParent), the
    // paired remove at index 3 is dropped, and the other three keep their places.
    assertEquals(List.of(unpairedAdd, new MoveParentDelta(added, oldParent, newParent), stayingRemove, stayingAdd), language.getDeltas());
  }

  @Test
  public void aRootOnEitherSideGivesMoveModelAcrossLanguages() {
    SNode newParent = declaration(CONCEPT_DECLARATION, CONCEPT_ID, "11");
    SNode removedRoot = declaration(CONCEPT_DECLARATION, CONCEPT_ID, "7");
    SNode added = declaration(CONCEPT_DECLARATION, CONCEPT_ID, "7");
    // The null parent marks removedRoot as a root, which is what turns this pair into a move
    // between models rather than between parents.
    ADeltaImportedLanguage from = language(oldModel, new RemoveDelta(removedRoot, null));
    ADeltaImportedLanguage to = language(newModel, new AddDelta(added, newParent));

    new MoveDetector(List.of(from, to)).convertToMoves();

    assertEquals(List.of(), from.getDeltas());
    // The remove leaves from empty, and the add in to is replaced by a MoveModelDelta naming
    // oldModel, a null old parent and newModel.
    assertEquals(List.of(new MoveModelDelta(added, oldModel, null, newModel)), to.getDeltas());
  }

  @Test(expected = UnknownConceptException.class)
  public void aNodeOfAnotherConceptIsRefused() {
    // BaseConcept is neither a concept nor a property declaration, so the detector cannot read an
    // id from it and refuses the node.
    SNode other = new SNodeImpl(MetaAdapterFactory.getConcept(-3554657779850784990L, -7236703803128771572L, 1133920641626L, "jetbrains.mps.lang.core.structure.BaseConcept"));
    new MoveDetector(List.of(language(newModel, new AddDelta(other, null)))).convertToMoves();
  }
}
