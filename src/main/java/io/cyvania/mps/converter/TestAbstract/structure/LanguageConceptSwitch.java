/*
 * Gives each of the language's seven concepts a fixed small integer for switch statements
 * elsewhere. The constructor registers every concept id with its position in a builder keyed by
 * two fixed values and then seals it. Both index overloads look positions up in that sealed index,
 * one by raw id and one by concept.
 */
package io.cyvania.mps.converter.TestAbstract.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  
  public LanguageConceptSwitch() {
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(4525400173795035760L, -6227925538484374969L);
    builder.put(3546057254280163914L, AbstractAnnotation );
    builder.put(3546057254280163911L, AbstractConcept );
    builder.put(3546057254280163919L, AbstractInterface );
    builder.put(3546057254280163386L, AbstractPartition );
    builder.put(3546057254280163917L, ConcreteAnnotation );
    builder.put(3546057254280163913L, ConcreteConcept );
    builder.put(3546057254280163909L, ConcretePartition );
    myIndex = builder.seal();
  }
  
  /*package*/ int index(SConceptId cid) {
    return myIndex.index(cid);
  }
  
  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }
  
  /**
   * These values, 0 to 6, are the case labels in StructureAspectDescriptor and
   * ConceptPresentationAspectImpl; they must stay distinct and match the puts in the constructor.
   */
  public static final int AbstractAnnotation = 0;
  public static final int AbstractConcept = 1;
  public static final int AbstractInterface = 2;
  public static final int AbstractPartition = 3;
  public static final int ConcreteAnnotation = 4;
  public static final int ConcreteConcept = 5;
  public static final int ConcretePartition = 6;
}
