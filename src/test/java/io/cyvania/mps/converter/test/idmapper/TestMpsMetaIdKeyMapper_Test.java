/*
 * Checks that MpsCompleteKeyMapper turns MPS structure declarations into slash-separated string
 * keys. Each JUnit method in the outer class hands off to a fresh TestBody. The TestBody resolves
 * a model or a declaration node through the test model's repository and compares the mapper's
 * output with a literal key. A language key is a single id. Top-level declarations (concepts,
 * interfaces, data types) add one segment, and members (properties, links, enum literals) add a
 * second. Where a declaration can be mapped by both a specific and a general method, both calls
 * must yield the same key.
 */
package io.cyvania.mps.converter.test.idmapper;

import io.cyvania.mps.converter.m2.idmapper.declarationnode.MpsCompleteKeyMapper;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;
import jetbrains.mps.smodel.SNodePointer;

import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.persistence.PersistenceFacade;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

/**
 * Runs inside an MPS environment; the outer class only wires up the runtime rules and forwards
 * each test to TestBody.
 */
@MPSLaunch
public class TestMpsMetaIdKeyMapper_Test extends BaseTransformationTest {
  /**
   * Shared by every test in the class, it holds the home path macro and the reference of the test
   * model whose repository TestBody uses for every lookup below.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(TestMpsMetaIdKeyMapper_Test.class, "${cyvania-mps.home}", "r:44db8ba4-a86f-4dd8-942c-0041e31af1b1(io.cyvania.mps.converter.test.idmapper@tests)", false);
  /**
   * Wraps each test method in an MPS command, so the repository lookups in TestBody run with model
   * access.
   */
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  /**
   * Passes the cached parameters to the base class, which sets up the model that TestBody sees as
   * myModel.
   */
  public TestMpsMetaIdKeyMapper_Test() {
    super(ourParamCache);
  }
  /**
   * Each test method builds a new TestBody around this instance and calls the body method of the
   * same name; every test method below follows this pattern.
   */
  @Test
  public void test_Language() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Language();
  }

  @Test
  public void test_Concept() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Concept();
  }

  @Test
  public void test_Iface() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Iface();
  }

  @Test
  public void test_Property() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Property();
  }

  @Test
  public void test_Containment() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Containment();
  }

  @Test
  public void test_Reference() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Reference();
  }

  @Test
  public void test_Constrained() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Constrained();
  }

  @Test
  public void test_Primitive() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Primitive();
  }

  @Test
  public void test_Enm() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Enm();
  }

  @Test
  public void test_EnumLiteral() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_EnumLiteral();
  }

  @Test
  public void test_m3() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_m3();
  }

  @Test
  public void test_builtins() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_builtins();
  }

  @Test
  public void test_Node() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Node();
  }

  @Test
  public void test_INamed() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_INamed();
  }

  @Test
  public void test_INamed_name() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_INamed_name();
  }

  @Test
  public void test_String() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_String();
  }

  @Test
  public void test_Boolean() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Boolean();
  }

  @Test
  public void test_Integer() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_Integer();
  }

  @Test
  public void test_JSON() throws Throwable {
    new TestMpsMetaIdKeyMapper_Test.TestBody(this).test_JSON();
  }
  /**
   * Holds the real assertions; myModel, inherited from the base body, is used only for its
   * repository, which is how models and nodes of other languages get resolved.
   */
  static class TestBody extends BaseTestBody {
  TestBody(TransformationTest owner) {
   super(owner);
  }

  /**
   * The expected key differs from the model id in the reference string below, so a mapper that
   * simply returned that id would fail this check.
   */
  public void test_Language() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729";
    SModel input = SPointerOperations.resolveModel(PersistenceFacade.getInstance().
              createModelReference("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)"), myModel.getRepository());
    // mapLanguage takes the structure model itself rather than a node.
    Assert.assertEquals(expected, this.create().mapLanguage(input));
  }

  /**
   * A concept key is the language key plus "/" plus the declaration's node id, here
   * 2585378165973204112, which is the same id used in the pointer below.
   */
  public void test_Concept() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204112";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204112"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapConcept(input));
    // mapClassifier is the general entry point for concepts and interfaces and must give the same
    // key as mapConcept; create() supplies a new mapper for each assertion, so neither result
    // comes from the other call's instance.
    Assert.assertEquals(expected, this.create().mapClassifier(input));
  }

  public void test_Iface() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204308";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204308"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapIface(input));
    Assert.assertEquals(expected, this.create().mapClassifier(input));
  }

  /**
   * Member keys have three segments: the language key, the id of the containing declaration
   * (2585378165973214385 here) and the member's own node id (2585378165973217782). Only the last
   * segment matches the pointer.
   */
  public void test_Property() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973214385/2585378165973217782";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973217782"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapProperty(input));
  }

  /**
   * The containment and the reference below share the middle segment 2585378165973206451, so both
   * links sit under the same declaration; mapLink must accept either kind of link.
   */
  public void test_Containment() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973206451/2585378165973210264";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973210264"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapContainment(input));
    Assert.assertEquals(expected, this.create().mapLink(input));
  }

  /**
   * Only the general mapLink is checked for a reference link; the last segment is again the
   * pointer's node id.
   */
  public void test_Reference() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973206451/2585378165973214014";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973214014"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapLink(input));
  }

  /**
   * The constrained data type is expected to go through mapPrimitive, and mapDataType must give
   * the identical two-segment key.
   */
  public void test_Constrained() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204667";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204667"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapPrimitive(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  /**
   * A plain primitive is checked the same way as the constrained one, with both calls giving the
   * same key.
   */
  public void test_Primitive() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204707";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204707"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapPrimitive(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  /**
   * mapEnum and the general mapDataType must agree on an enum's two-segment key.
   */
  public void test_Enm() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204582";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204582"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapEnum(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  /**
   * The middle segment equals the last segment of the enum key in test_Enm (2585378165973204582),
   * so a literal is keyed under its enum.
   */
  public void test_EnumLiteral() throws java.lang.Exception {
    final String expected = "08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204582/2585378165973204623";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204623"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapEnumLiteral(input));
  }

  /**
   * Same language-level mapping for the m3 language; a different expected key shows the result
   * varies with the language passed in.
   */
  public void test_m3() throws java.lang.Exception {
    final String expected = "01cf0d82-8d29-4fc4-be96-28abaf4ad33d";
    SModel input = SPointerOperations.resolveModel(PersistenceFacade.getInstance().
              createModelReference("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapLanguage(input));
  }

  /**
   * The core MPS structure model is keyed the same way as user languages, and the expected keys
   * from test_Node to test_Integer start with this key.
   */
  public void test_builtins() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c";
    SModel input = SPointerOperations.resolveModel(PersistenceFacade.getInstance().
              createModelReference("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapLanguage(input));
  }

  /**
   * Node from the core structure maps as a concept, with the core language key as its prefix,
   * through both mapConcept and mapClassifier.
   */
  public void test_Node() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c/1133920641626";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "1133920641626"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapConcept(input));
    Assert.assertEquals(expected, this.create().mapClassifier(input));
  }

  /**
   * INamed from the core structure must map identically through mapIface and mapClassifier.
   */
  public void test_INamed() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c/1169194658468";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "1169194658468"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapIface(input));
    Assert.assertEquals(expected, this.create().mapClassifier(input));
  }

  /**
   * The name property gets three segments, and its middle segment equals INamed's id 1169194658468
   * from test_INamed.
   */
  public void test_INamed_name() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c/1169194658468/1169194664001";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "1169194664001"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapProperty(input));
  }

  /**
   * String, Boolean and Integer from the core structure each map to the same key through
   * mapPrimitive and mapDataType.
   */
  public void test_String() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c/1082983041843";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "1082983041843"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapPrimitive(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  public void test_Boolean() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c/1082983657063";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "1082983657063"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapPrimitive(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  public void test_Integer() throws java.lang.Exception {
    final String expected = "ceab5195-25ea-4f22-9b92-103b95ca8c0c/1082983657062";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)", "1082983657062"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapPrimitive(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  /**
   * A primitive declared in the m3 language, keyed with the m3 language key from test_m3 as its
   * prefix.
   */
  public void test_JSON() throws java.lang.Exception {
    final String expected = "01cf0d82-8d29-4fc4-be96-28abaf4ad33d/3631234780363744558";
    SNode input = SPointerOperations.resolveNode(new SNodePointer("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)", "3631234780363744558"), myModel.getRepository());
    Assert.assertEquals(expected, this.create().mapPrimitive(input));
    Assert.assertEquals(expected, this.create().mapDataType(input));
  }

  /**
   * Returns a new mapper from the no-argument constructor on each call; the tests call it once per
   * assertion.
   */
  public MpsCompleteKeyMapper create() {
    return new MpsCompleteKeyMapper();
  }
}
}
