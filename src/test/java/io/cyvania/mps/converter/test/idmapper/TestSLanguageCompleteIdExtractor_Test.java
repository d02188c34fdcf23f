/*
 * Checks that SLanguageIdExtractor maps MPS structure handles (languages, concepts, interfaces,
 * properties, links, data types, enumerations and literals) to the matching MPS id objects. Each
 * JUnit method on the outer class builds a fresh TestBody and calls its method of the same name.
 * That body builds the expected id from a UUID string and long ids, gets the input handle from a
 * MetaAdapterFactory constant or by resolving a node pointer in the test model's repository, and
 * compares the two with assertEquals. Every extractor comes from create(), which reads the test
 * model set up through the shared parameter cache. Cases cover a test language, the
 * io.cyvania.mps.m3 language and jetbrains.mps.lang.core elements.
 */
package io.cyvania.mps.converter.test.idmapper;

import io.cyvania.mps.converter.m2.idmapper.slanguage.SLanguageIdExtractor;
import io.cyvania.mps.converter.test.support.SDataTypeFinder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;

import java.util.UUID;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SEnumOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SContainmentLinkId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.adapter.ids.SEnumerationLiteralId;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.adapter.ids.SPropertyId;
import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.adapter.structure.types.SPrimitiveTypes;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SEnumeration;
import org.jetbrains.mps.openapi.language.SEnumerationLiteral;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

/**
 * MPSLaunch marks the class to run inside an MPS environment; BaseTransformationTest, together
 * with the cache below, supplies the test model that the bodies read.
 */
@MPSLaunch
public class TestSLanguageCompleteIdExtractor_Test
    extends BaseTransformationTest {

  /**
   * Static and a ClassRule, so one cache serves every test method in the class. It is built from
   * this class, the home path macro and the test model reference, and the constructor hands it to
   * the base class.
   */
  @ClassRule()
  public static final TestParametersCache ourParamCache =
      new TestParametersCache(
          TestSLanguageCompleteIdExtractor_Test.class,
          "${cyvania-mps.home}",
          "r:44db8ba4-a86f-4dd8-942c-0041e31af1b1(io.cyvania.mps.converter.test.idmapper@tests)",
          false);

  /**
   * Per-test rule that is given this instance; it wraps each test method so the body runs inside
   * an MPS command.
   */
  @Rule public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  public TestSLanguageCompleteIdExtractor_Test() {
    super(ourParamCache);
  }

  @Test
  public void test_Language() throws Throwable {
    // Every test method follows this shape. A new TestBody per test means no state carries over
    // between tests, and the body method of the same name does the work.
    new TestBody(this).test_Language();
  }

  @Test
  public void test_Concept() throws Throwable {
    new TestBody(this).test_Concept();
  }

  @Test
  public void test_Iface() throws Throwable {
    new TestBody(this).test_Iface();
  }

  @Test
  public void test_Property() throws Throwable {
    new TestBody(this).test_Property();
  }

  @Test
  public void test_Containment() throws Throwable {
    new TestBody(this).test_Containment();
  }

  @Test
  public void test_Reference() throws Throwable {
    new TestBody(this).test_Reference();
  }

  @Test
  public void test_Constrained() throws Throwable {
    new TestBody(this).test_Constrained();
  }

  @Test
  public void test_Primitive() throws Throwable {
    new TestBody(this).test_Primitive();
  }

  @Test
  public void test_Enm() throws Throwable {
    new TestBody(this).test_Enm();
  }

  @Test
  public void test_EnumLiteral() throws Throwable {
    new TestBody(this).test_EnumLiteral();
  }

  @Test
  public void test_m3() throws Throwable {
    new TestBody(this).test_m3();
  }

  @Test
  public void test_builtins() throws Throwable {
    new TestBody(this).test_builtins();
  }

  @Test
  public void test_Node() throws Throwable {
    new TestBody(this).test_Node();
  }

  @Test
  public void test_INamed() throws Throwable {
    new TestBody(this).test_INamed();
  }

  @Test
  public void test_INamed_name() throws Throwable {
    new TestBody(this).test_INamed_name();
  }

  @Test
  public void test_String() throws Throwable {
    new TestBody(this).test_String();
  }

  @Test
  public void test_Boolean() throws Throwable {
    new TestBody(this).test_Boolean();
  }

  @Test
  public void test_Integer() throws Throwable {
    new TestBody(this).test_Integer();
  }

  @Test
  public void test_JSON() throws Throwable {
    new TestBody(this).test_JSON();
  }
  /*package*/ static class TestBody extends BaseTestBody {

    /*package*/ TestBody(TransformationTest owner) {
      super(owner);
    }

    /**
     * The language handle is given as two long halves plus a name. The extractor must return the
     * SLanguageId built from the UUID string, compared by equals.
     */
    public void test_Language() throws Exception {
      SLanguageId expected = new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729"));
      SLanguage input =
          MetaAdapterFactory.getLanguage(
              633509417807397927L,
              -4950154984751249623L,
              "io.cyvania.mps.converter.TestLang");
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_Concept() throws Exception {
      SConceptId expected =
          new SConceptId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973204112L);
      SConcept input = CONCEPTS.TestConceptPlain;
      Assert.assertEquals(expected, create().toId(input));
      // The second call uses another fresh extractor and must give the same id, so a new instance
      // has to agree with the first.
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_Iface() throws Exception {
      SConceptId expected =
          new SConceptId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973204308L);
      SInterfaceConcept input = CONCEPTS.TestInterfacePlain;
      Assert.assertEquals(expected, create().toId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * A property id nests the id of its declaring concept. Here that is concept
     * 2585378165973214385L of the test language with property id 2585378165973217782L, the two
     * middle longs of PROPS.testInterfaceBaseProp.
     */
    public void test_Property() throws Exception {
      SPropertyId expected =
          new SPropertyId(new SConceptId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973214385L), 2585378165973217782L);
      SProperty input = PROPS.testInterfaceBaseProp;
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * Both links in LINKS belong to concept 2585378165973206451L; the containment id pairs that
     * concept id with link id 2585378165973210264L.
     */
    public void test_Containment() throws Exception {
      SContainmentLinkId expected =
          new SContainmentLinkId(new SConceptId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973206451L), 2585378165973210264L);
      SContainmentLink input = LINKS.one;
      Assert.assertEquals(expected, create().toId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * Same declaring concept as the containment case, but with a different link id,
     * 2585378165973214014L, wrapped in SReferenceLinkId.
     */
    public void test_Reference() throws Exception {
      SReferenceLinkId expected =
          new SReferenceLinkId(new SConceptId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973206451L), 2585378165973214014L);
      SReferenceLink input = LINKS.refOne;
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_Constrained() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973204667L);
      // No MetaAdapterFactory handle is used here. The pointer names the test language's structure
      // model and a node id that is the same number as the expected data type id. It is resolved
      // in myModel's repository, and SDataTypeFinder turns the resulting node into an SDataType.
      SDataType input =SDataTypeFinder.find(SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204667"), myModel.getRepository()));
      // The dedicated toDataTypeId and the toId overload for SDataType must return equal ids.
      Assert.assertEquals(expected, create().toDataTypeId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_Primitive() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973204707L);
      SDataType input = SDataTypeFinder.find(SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204707"), myModel.getRepository()));
    }

    public void test_Enm() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973204582L);
      SDataType input =
          MetaAdapterFactory.getEnumeration(
              633509417807397927L,
              -4950154984751249623L,
              2585378165973204582L,
              "io.cyvania.mps.converter.TestLang.structure.TestEnumeration1");
      // The cast makes Java pick the toId overload for SEnumeration at compile time, while the
      // next line uses the SDataType overload; both must return the same SDataTypeId.
      Assert.assertEquals(expected, create().toId((SEnumeration) input));
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_EnumLiteral() throws Exception {
      // A literal id nests the enumeration's SDataTypeId (the same ids as test_Enm) and adds
      // literal id 2585378165973204623L. That is the same long passed to getMember along with the
      // name TestLiteral2.
      SEnumerationLiteralId expected =
          new SEnumerationLiteralId(new SDataTypeId(new SLanguageId(UUID.fromString("08caad75-8246-4427-bb4d-8444b6c5c729")), 2585378165973204582L), 2585378165973204623L);
      SEnumerationLiteral input =
          SEnumOperations.getMember(
              MetaAdapterFactory.getEnumeration(
                  633509417807397927L,
                  -4950154984751249623L,
                  2585378165973204582L,
                  "io.cyvania.mps.converter.TestLang.structure.TestEnumeration1"),
              2585378165973204623L,
              "TestLiteral2");
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * Same check as test_Language, but for the io.cyvania.mps.m3 language. Its expected UUID is
     * also the language part of test_JSON's expected id.
     */
    public void test_m3() throws Exception {
      SLanguageId expected = new SLanguageId(UUID.fromString("01cf0d82-8d29-4fc4-be96-28abaf4ad33d"));
      SLanguage input =
          MetaAdapterFactory.getLanguage(
              130337768582238148L,
              -4713535242151210179L,
              "io.cyvania.mps.m3");
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * jetbrains.mps.lang.core is also mapped to a UUID-based id; the concept, property and
     * primitive type tests below expect this same language id.
     */
    public void test_builtins() throws Exception {
      SLanguageId expected = new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c"));
      SLanguage input =
          MetaAdapterFactory.getLanguage(
              -3554657779850784990L,
              -7236703803128771572L,
              "jetbrains.mps.lang.core");
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * BaseConcept's expected id keeps the concept id 1133920641626L from its handle in CONCEPTS,
     * placed under the lang.core language id.
     */
    public void test_Node() throws Exception {
      SConceptId expected =
          new SConceptId(new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c")), 1133920641626L);
      SConcept input = CONCEPTS.BaseConcept;
      Assert.assertEquals(expected, create().toId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_INamed() throws Exception {
      SConceptId expected =
          new SConceptId(new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c")), 1169194658468L);
      SInterfaceConcept input = CONCEPTS.INamedConcept;
      Assert.assertEquals(expected, create().toId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * The concept part is INamedConcept's id 1169194658468L, the same one test_INamed expects, so
     * a property declared on an interface nests that interface's concept id.
     */
    public void test_INamed_name() throws Exception {
      SPropertyId expected =
          new SPropertyId(new SConceptId(new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c")), 1169194658468L), 1169194664001L);
      SProperty input = PROPS.name;
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * Primitive types come from the SPrimitiveTypes constants rather than from a node. Each of the
     * three primitive tests expects a data type id under the lang.core language and checks both
     * extractor methods.
     */
    public void test_String() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c")), 1082983041843L);
      SDataType input = SPrimitiveTypes.STRING;
      Assert.assertEquals(expected, create().toDataTypeId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_Boolean() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c")), 1082983657063L);
      SDataType input = SPrimitiveTypes.BOOLEAN;
      Assert.assertEquals(expected, create().toDataTypeId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    public void test_Integer() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("ceab5195-25ea-4f22-9b92-103b95ca8c0c")), 1082983657062L);
      SDataType input = SPrimitiveTypes.INTEGER;
      Assert.assertEquals(expected, create().toDataTypeId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * The data type is resolved from the m3 structure model, so its expected id uses the m3
     * language UUID from test_m3; the node id string equals the expected long.
     */
    public void test_JSON() throws Exception {
      SDataTypeId expected =
          new SDataTypeId(new SLanguageId(UUID.fromString("01cf0d82-8d29-4fc4-be96-28abaf4ad33d")), 3631234780363744558L);
      SDataType input = SDataTypeFinder.find(SPointerOperations.resolveNode(new SNodePointer("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)", "3631234780363744558"), myModel.getRepository()));
      Assert.assertEquals(expected, create().toDataTypeId(input));
      Assert.assertEquals(expected, create().toId(input));
    }

    /**
     * Builds a new extractor per call on LionCoreConstants for the current test model's
     * repository. myModel must already be set, so call this only from a running test body.
     */
    public SLanguageIdExtractor create() {
      return new SLanguageIdExtractor(new LionCoreConstants(myModel.getRepository()));
    }
  }

  /**
   * Handles for the test language and lang.core. Each getConcept or getInterfaceConcept call takes
   * the language's two longs, the concept id and the qualified name. The two leading longs repeat
   * per language and are the same numbers used in test_Language and test_builtins.
   */
  private static final class CONCEPTS {
    static final SConcept TestConceptPlain =
        MetaAdapterFactory.getConcept(
            633509417807397927L,
            -4950154984751249623L,
            2585378165973204112L,
            "io.cyvania.mps.converter.TestLang.structure.TestConceptPlain");

    static final SInterfaceConcept TestInterfacePlain =
        MetaAdapterFactory.getInterfaceConcept(
            633509417807397927L,
            -4950154984751249623L,
            2585378165973204308L,
            "io.cyvania.mps.converter.TestLang.structure.TestInterfacePlain");

    static final SConcept BaseConcept =
        MetaAdapterFactory.getConcept(
            -3554657779850784990L,
            -7236703803128771572L,
            1133920641626L,
            "jetbrains.mps.lang.core.structure.BaseConcept");

    static final SInterfaceConcept INamedConcept =
        MetaAdapterFactory.getInterfaceConcept(
            -3554657779850784990L,
            -7236703803128771572L,
            1169194658468L,
            "jetbrains.mps.lang.core.structure.INamedConcept");

  }

  /**
   * getProperty takes the language longs, then the declaring concept id, then the property id; the
   * tests compare those last two with the ids nested in SPropertyId.
   */
  private static final class PROPS {
    static final SProperty testInterfaceBaseProp =
        MetaAdapterFactory.getProperty(
            633509417807397927L,
            -4950154984751249623L,
            2585378165973214385L,
            2585378165973217782L,
            "testInterfaceBaseProp");

    static final SProperty name =
        MetaAdapterFactory.getProperty(
            -3554657779850784990L,
            -7236703803128771572L,
            1169194658468L,
            1169194664001L,
            "name");

  }

  /**
   * Both links are declared on concept 2585378165973206451L of the test language.
   * getContainmentLink and getReferenceLink take the language longs, that concept id, the link id
   * and the name.
   */
  private static final class LINKS {
    static final SContainmentLink one =
        MetaAdapterFactory.getContainmentLink(
            633509417807397927L,
            -4950154984751249623L,
            2585378165973206451L,
            2585378165973210264L,
            "one");

    static final SReferenceLink refOne =
        MetaAdapterFactory.getReferenceLink(
            633509417807397927L,
            -4950154984751249623L,
            2585378165973206451L,
            2585378165973214014L,
            "refOne");

  }
}
