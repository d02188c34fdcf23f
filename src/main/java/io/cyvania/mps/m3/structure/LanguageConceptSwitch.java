/*
 * Gives each of the eighteen m3 concepts a fixed int from 0 to 17, so StructureAspectDescriptor
 * and ConceptPresentationAspectImpl can switch on a concept instead of comparing ids. The
 * constructor fills a LanguageConceptIndex with the language id pair and each concept's own long,
 * then seals it. Both index methods only read that sealed index.
 */
package io.cyvania.mps.m3.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Maps the concept ids of io.cyvania.mps.m3 to the indices StructureAspectDescriptor and
 * ConceptPresentationAspectImpl switch on.
 */
public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;
  /**
   * These values are the case labels of both switches, so each must stay unique. A change here has
   * to be made in those switches too.
   */
  public static final int Annotation = 0;
  public static final int Classifier = 1;
  public static final int Concept = 2;
  public static final int Containment = 3;
  public static final int DataType = 4;
  public static final int Enumeration = 5;
  public static final int EnumerationLiteral = 6;
  public static final int Feature = 7;
  public static final int IKeyed = 8;
  public static final int Interface = 9;
  public static final int InterfaceReference = 10;
  public static final int Language = 11;
  public static final int LanguageEntity = 12;
  public static final int LanguageReference = 13;
  public static final int Link = 14;
  public static final int PrimitiveType = 15;
  public static final int Property = 16;
  public static final int Reference = 17;

  public LanguageConceptSwitch() {
    // The two longs are the m3 language id pair that every concept in StructureAspectDescriptor
    // shares. Each put then needs only a concept's third long, for example 2656571587264865491L,
    // which maps to InterfaceReference, 10.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(130337768582238148L, -4713535242151210179L);
    builder.put(1313442573167736906L, Annotation);
    builder.put(2656571587264860434L, Classifier);
    builder.put(2656571587264861919L, Concept);
    builder.put(2656571587264859782L, Containment);
    builder.put(2656571587264872498L, DataType);
    builder.put(2656571587264873280L, Enumeration);
    builder.put(2656571587264873619L, EnumerationLiteral);
    builder.put(2656571587264858085L, Feature);
    builder.put(7434462380790650845L, IKeyed);
    builder.put(2656571587264863094L, Interface);
    builder.put(2656571587264865491L, InterfaceReference);
    builder.put(2656571587264869411L, Language);
    builder.put(2656571587264857616L, LanguageEntity);
    builder.put(2656571587264871634L, LanguageReference);
    builder.put(2656571587264859051L, Link);
    builder.put(2656571587264872967L, PrimitiveType);
    builder.put(2656571587264858738L, Property);
    builder.put(2656571587264860095L, Reference);
    myIndex = builder.seal();
  }

  /*package*/ int index(SConceptId cid) {
    // Id form, package-private, used by StructureAspectDescriptor.getDescriptor(SConceptId).
    return myIndex.index(cid);
  }

  public int index(SAbstractConcept concept) {
    // Concept form, which StructureAspectDescriptor.internalIndex forwards to.
    return myIndex.index(concept);
  }
}
