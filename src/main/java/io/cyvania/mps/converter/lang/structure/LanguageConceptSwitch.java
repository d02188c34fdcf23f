/*
 * Builds one sealed LanguageConceptIndex per instance from the twelve concept ids of this
 * language. It answers lookups, by id or by concept object, with the int constants declared at the
 * end. StructureAspectDescriptor keeps one instance in myIndexSwitch, and both its getDescriptor
 * and internalIndex methods read from it.
 */
package io.cyvania.mps.converter.lang.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Maps this language's concept ids to the dense constants below, which the switch in
 * StructureAspectDescriptor and ConceptPresentationAspectImpl use as case labels.
 */
public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public LanguageConceptSwitch() {
    // The two longs are this language's id pair. Each put then adds a concept id within that
    // language, the same ids that the StructureAspectDescriptor builders pass.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(-7498726969356238018L, -8276691455509188275L);
    builder.put(5028875375328515028L, APathConverter);
    builder.put(755186209566485507L, ConvertLanguageFromLionCore);
    builder.put(5066961138993480707L, ConvertLanguageToLionCore);
    builder.put(3631234780355716573L, ExportInstanceToJson);
    builder.put(8551466651976015093L, ExportLanguageToJson);
    builder.put(1622443184644647418L, ExportMpsLanguageToJson);
    builder.put(1622443184644647655L, ILanguageIdentityContainer);
    builder.put(8551466651976017244L, ILanguageReferenceContainer);
    builder.put(5028875375328515023L, ImportInstanceFromJson);
    builder.put(630989536496859751L, ImportLanguageFromJson);
    builder.put(3631234780355719700L, NodeRef);
    builder.put(4759305942578991535L, TestContainer);
    // Every put must come before this call, since the index is taken from the builder here.
    myIndex = builder.seal();
  }

  int index(SConceptId id) {
    return myIndex.index(id);
  }

  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }

  /**
   * A concept that is added with a put but has no matching case in
   * StructureAspectDescriptor.getDescriptor still gets null from that method.
   */
  public static final int APathConverter = 0;
  public static final int ConvertLanguageFromLionCore = 1;
  public static final int ConvertLanguageToLionCore = 2;
  public static final int ExportInstanceToJson = 3;
  public static final int ExportLanguageToJson = 4;
  public static final int ExportMpsLanguageToJson = 5;
  public static final int ILanguageIdentityContainer = 6;
  public static final int ILanguageReferenceContainer = 7;
  public static final int ImportInstanceFromJson = 8;
  public static final int ImportLanguageFromJson = 9;
  public static final int NodeRef = 10;
  public static final int TestContainer = 11;
}
