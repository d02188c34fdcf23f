/*
 * Maps concept ids of this language to the int constants 0 to 6 that the switch statements in
 * ConceptPresentationAspectImpl and StructureAspectDescriptor branch on. The constructor registers
 * each concept id under its constant within the language id pair, then seals the index for
 * lookups.
 */
package io.cyvania.mps.structure.attribute.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(4692288087151495214L, -8432964995663575960L);
    // Each put must pair a concept id with the constant whose descriptor carries that same id in
    // StructureAspectDescriptor; a mismatch would route lookups to the wrong concept's descriptor
    // and presentation.
    builder.put(6461713321143286046L, ACyvaNiaNodeAttribute);
    builder.put(7205279169712116353L, ICyvaNiaKey);
    builder.put(7205279169712116358L, CyvaNiaEntityKey);
    builder.put(7205279169712116346L, CyvaNiaLanguageKey);
    builder.put(6461713321120959611L, CyvaNiaOptionalProperty);
    builder.put(6461713321120959620L, CyvaNiaPartitionConcept);
    builder.put(6461713321117473366L, CyvaNiaSmartReference);
    myIndex = builder.seal();
  }

  /**
   * The SConceptId overload serves StructureAspectDescriptor.getDescriptor, and the concept
   * overload serves internalIndex.
   */
  int index(SConceptId conceptId) {
    return myIndex.index(conceptId);
  }
  public int index(SAbstractConcept concept) {

    return myIndex.index(concept);
  }

  public static final int ACyvaNiaNodeAttribute = 0;
  public static final int ICyvaNiaKey = 1;
  public static final int CyvaNiaEntityKey = 2;
  public static final int CyvaNiaLanguageKey = 3;
  public static final int CyvaNiaOptionalProperty = 4;
  public static final int CyvaNiaPartitionConcept = 5;
  public static final int CyvaNiaSmartReference = 6;
}
