package io.cyvania.mps.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.adapter.structure.types.SConstrainedStringType;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.junit.Test;

/** The languages' concepts have the super concepts, features and data types their descriptors give. */
public class LanguagesLoadTest {
  private static final long TL_HI = 633509417807397927L;
  private static final long TL_LO = -4950154984751249623L;

  @Test
  public void conceptsHaveTheirHierarchyFeaturesAndDataTypes() {
    SConcept extends2 = MetaAdapterFactory.getConcept(TL_HI, TL_LO, 2585378165973223205L, "io.cyvania.mps.converter.TestLang.structure.TestConceptExtends2");
    assertEquals(2585378165973212122L, extends2.getSuperConcept().getId().getIdValue());
    assertTrue(extends2.isSubConceptOf(MetaAdapterFactory.getInterfaceConcept(TL_HI, TL_LO, 2585378165973214385L, "TestInterfaceBase")));
    assertNotNull(extends2.getProperty("testInterfaceExtends1Prop"));
    SContainmentLink one = extends2.getContainmentLink("one");
    assertFalse(one.isOptional() || one.isMultiple());
    assertEquals("TestConceptBase", one.getTargetConcept().getName());

    SConcept keyed = MetaAdapterFactory.getConcept(5246965056700566764L, -8948233894167731052L, 5605122842158742932L, "Test2ConceptKeyed");
    List<String> literals = new ArrayList<>();
    for (SEnumerationLiteral literal : ((SEnumeration) keyed.getProperty("propKeyed").getType()).getLiterals()) {
      literals.add(literal.getName());
    }
    assertEquals(List.of("unkeyed", "keyed"), literals);

    SConcept custom = MetaAdapterFactory.getConcept(1248652840808367494L, -6255057526098796186L, 6200568964418669084L, "TestCustomDatatype");
    assertEquals("[a-zA-Z]*", ((SConstrainedStringType) custom.getProperty("constr").getType()).getPattern());

    SReferenceLink author = MetaAdapterFactory.getConcept(6016699907172547702L, -8392967463662190336L, -2586398959035250261L, "library.structure.Book").getReferenceLink("author");
    assertEquals("Writer", author.getTargetConcept().getName());
    assertFalse(author.isOptional());

    // AnnotationExtends' super concept lives in a language that is not loaded
    SConcept annotationExtends = MetaAdapterFactory.getConcept(967524194216985728L, -6462567504793143210L, 5735348108768411250L, "AnnotationExtends");
    assertFalse(annotationExtends.getSuperConcept().isValid());
    assertEquals(5735348108768410983L, annotationExtends.getSuperConcept().getId().getIdValue());
  }
}
