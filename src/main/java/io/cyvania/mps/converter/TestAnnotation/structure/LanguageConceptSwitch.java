/*
 * Maps the concepts of one language to dense int indexes so callers can switch on them. The
 * constructor registers each concept id against its constant and then seals the index. Both index
 * methods then query that sealed index, by concept id or by concept object.
 */
package io.cyvania.mps.converter.TestAnnotation.structure;

import jetbrains.mps.lang.smodel.LanguageConceptIndex;
import jetbrains.mps.lang.smodel.LanguageConceptIndexBuilder;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

import org.jetbrains.mps.openapi.language.SAbstractConcept;

public final class LanguageConceptSwitch {
  private final LanguageConceptIndex myIndex;

  public  LanguageConceptSwitch() {
    // The two longs identify the language and are the same pair that presentationByReference
    // receives first. Each put then pairs one concept id of that language with its dense constant:
    // for example, 3467480673472740803L maps to MyConcept, which is 9.
    LanguageConceptIndexBuilder builder = new LanguageConceptIndexBuilder(-5776191280178837039L, -6088081870426184773L);
    builder.put(3467480673472740814L, AnnotationAnnotation);
    builder.put(7879919636607636373L, ChildrenAnnotation);
    builder.put(3467480673472740804L, ConceptAnnotation);
    builder.put(3467480673471898921L, DefaultAttributesAnnotation);
    builder.put(7879919636607474947L, ExtendsAnnotation);
    builder.put(3467480673472740797L, INamedAnnotation);
    builder.put(7879919636607636452L, INamedAnnotationReference);
    builder.put(3467480673472740809L, IfaceAnnotation);
    builder.put(7879919636607474917L, ImplementsAnnotation);
    builder.put(3467480673472740803L, MyConcept);
    builder.put(3467480673472740802L, MyIface);
    builder.put(1313442573177844622L, NodeAnnotation);
    builder.put(7879919636607558989L, PropertiesAnnotation);
    builder.put(7879919636607636415L, ReferencesAnnotation);
    // seal produces the index kept in myIndex, and no entries are added after this. The constants
    // are compile-time values, so the puts above already see 0 to 13 even though they are declared
    // below the constructor.
    myIndex = builder.seal();
  }

  /*package*/int index(SConceptId cid) {
    return myIndex.index(cid);
  }
  public int index(SAbstractConcept concept) {
    return myIndex.index(concept);
  }

  /**
   * Dense values 0 to 13, one per put above. The put calls and the switch cases use them by
   * name.
   */
  public static final int AnnotationAnnotation = 0;
  public static final int ChildrenAnnotation = 1;
  public static final int ConceptAnnotation = 2;
  public static final int DefaultAttributesAnnotation = 3;
  public static final int ExtendsAnnotation = 4;
  public static final int INamedAnnotation = 5;
  public static final int INamedAnnotationReference = 6;
  public static final int IfaceAnnotation = 7;
  public static final int ImplementsAnnotation = 8;
  public static final int MyConcept = 9;
  public static final int MyIface = 10;
  public static final int NodeAnnotation = 11;
  public static final int PropertiesAnnotation = 12;
  public static final int ReferencesAnnotation = 13;
}
