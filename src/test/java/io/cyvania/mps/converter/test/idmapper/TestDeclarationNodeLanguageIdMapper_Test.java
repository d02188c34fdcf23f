/*
 * Runs as an MPS transformation test. JUnit calls each public test method on the outer class,
 * which passes the work to a new TestBody. That body resolves a model or structure node from the
 * test model's repository and compares the mapper's key with an expected string. Most expected
 * keys are built with IdEncoder.toCyvaNia, so the tests tie the mapper to that encoding rather
 * than to fixed text; two models get literal language names instead. Every mapper comes from
 * create(), and no test relies on another running first.
 */
package io.cyvania.mps.converter.test.idmapper;

import io.cyvania.mps.converter.m2.idmapper.declarationnode.MpsBase64GuaranteedMapper;
import io.cyvania.mps.converter.util.IdEncoder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;
import io.cyvania.mps.m3.runtime.CyvaNiaAttributeFinder;
import io.cyvania.mps.m3.runtime.MetaAdapterByDeclarationHelper;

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
import org.jetbrains.mps.openapi.module.SRepository;
import org.jetbrains.mps.openapi.persistence.PersistenceFacade;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

/**
 * Checks that MpsBase64GuaranteedMapper derives the expected CyvaNia keys for declarations in
 * TestLang, in the core language and in the M3 language.
 */
@MPSLaunch
public class TestDeclarationNodeLanguageIdMapper_Test extends BaseTransformationTest {
    /**
     * Static, so one cache serves every test in the class. It carries the project home macro and
     * the reference of the model that holds these tests, and the constructor passes it to the base
     * class.
     */
    @ClassRule
    public static final TestParametersCache ourParamCache = new TestParametersCache(TestDeclarationNodeLanguageIdMapper_Test.class, "${cyvania-mps.home}", "r:44db8ba4-a86f-4dd8-942c-0041e31af1b1(io.cyvania.mps.converter.test.idmapper@tests)", false);
    @Rule
    public final RunWithCommand myWithCommandRule;

    public TestDeclarationNodeLanguageIdMapper_Test() {
        // super must be the first call, so the shared cache reaches the base class before the rule
        // is created with this.
        super(ourParamCache);
        this.myWithCommandRule = new RunWithCommand(this);
    }

    /**
     * Every test method has this shape. Each call builds a new TestBody, so nothing set on a body
     * carries into the next test; only the owner and the static cache are shared.
     */
    @Test
    public void test_Language() throws Throwable {
        (new TestBody(this)).test_Language();
    }

    @Test
    public void test_Concept() throws Throwable {
        (new TestBody(this)).test_Concept();
    }

    @Test
    public void test_Iface() throws Throwable {
        (new TestBody(this)).test_Iface();
    }

    @Test
    public void test_Property() throws Throwable {
        (new TestBody(this)).test_Property();
    }

    @Test
    public void test_Containment() throws Throwable {
        (new TestBody(this)).test_Containment();
    }

    @Test
    public void test_Reference() throws Throwable {
        (new TestBody(this)).test_Reference();
    }

    @Test
    public void test_Constrained() throws Throwable {
        (new TestBody(this)).test_Constrained();
    }

    @Test
    public void test_Primitive() throws Throwable {
        (new TestBody(this)).test_Primitive();
    }

    @Test
    public void test_Enm() throws Throwable {
        (new TestBody(this)).test_Enm();
    }

    @Test
    public void test_EnumLiteral() throws Throwable {
        (new TestBody(this)).test_EnumLiteral();
    }

    @Test
    public void test_m3() throws Throwable {
        (new TestBody(this)).test_m3();
    }

    @Test
    public void test_builtins() throws Throwable {
        (new TestBody(this)).test_builtins();
    }

    @Test
    public void test_Node() throws Throwable {
        (new TestBody(this)).test_Node();
    }

    @Test
    public void test_INamed() throws Throwable {
        (new TestBody(this)).test_INamed();
    }

    @Test
    public void test_INamed_name() throws Throwable {
        (new TestBody(this)).test_INamed_name();
    }

    @Test
    public void test_String() throws Throwable {
        (new TestBody(this)).test_String();
    }

    @Test
    public void test_Boolean() throws Throwable {
        (new TestBody(this)).test_Boolean();
    }

    @Test
    public void test_Integer() throws Throwable {
        (new TestBody(this)).test_Integer();
    }

    @Test
    public void test_JSON() throws Throwable {
        (new TestBody(this)).test_JSON();
    }

    /**
     * Holds the actual checks. It reaches the owner's myModel through BaseTestBody, and uses that
     * model's repository both to resolve inputs and to build mappers.
     */
    static class TestBody extends BaseTestBody {
        TestBody(TransformationTest owner) {
            super(owner);
        }

        /**
         * Every expected key is the raw MPS id path (language UUID, then node ids, separated by
         * '/') passed through IdEncoder.toCyvaNia. The mapper's output must equal that encoding
         * exactly.
         */
        public void test_Language() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729");
            // resolveModel turns the persisted reference into the live structure model.
            // mapLanguage takes the model itself, not a node from it.
            SModel input = SPointerOperations.resolveModel(PersistenceFacade.getInstance()
                            .createModelReference("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapLanguage(input));
        }

        /**
         * Two segments: the same UUID as in test_Language, then the concept's own node id, which
         * is also the id resolved below.
         */
        public void test_Concept() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204112");
            // SNodePointer pairs the structure model reference with a node id, so the input is the
            // declaration as stored in that model.
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973204112"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapConcept(input));
            // The same node must give the same key through the specific mapConcept and the general
            // mapClassifier. Otherwise a concept's key would depend on which entry point a caller
            // used.
            Assert.assertEquals(expected, this.create().mapClassifier(input));
        }

        public void test_Iface() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204308");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973204308"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapIface(input));
            // As with concepts, an interface must keep one key whether it is reached through
            // mapIface or mapClassifier.
            Assert.assertEquals(expected, this.create().mapClassifier(input));
        }

        /**
         * The key has three segments, but only the property's own id is passed in. The middle id
         * appears nowhere else in this file, so the mapper must derive it from where the input
         * node sits in the model.
         */
        public void test_Property() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973214385/2585378165973217782");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973217782"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapProperty(input));
        }

        /**
         * Like the property key, this has a middle segment that is not part of the input pointer;
         * the mapper has to supply it.
         */
        public void test_Containment() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973206451/2585378165973210264");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973210264"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapContainment(input));
            // mapLink must agree with mapContainment for a containment node, so callers may use
            // the general method for any link.
            Assert.assertEquals(expected, this.create().mapLink(input));
        }

        /**
         * The middle segment is the same as in the containment test, so both link keys share that
         * parent path. Only mapLink is checked here.
         */
        public void test_Reference() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973206451/2585378165973214014");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973214014"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapLink(input));
        }

        /**
         * This node is checked with mapPrimitive, since the mapper has no separate method for it,
         * and must also match mapDataType. So it is expected to map the same way as the plain
         * primitive in the next test.
         */
        public void test_Constrained() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204667");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973204667"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapPrimitive(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        public void test_Primitive() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204707");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973204707"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapPrimitive(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        /**
         * This id reappears as the middle segment of the enum literal key below, which ties the
         * two expectations together.
         */
        public void test_Enm() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204582");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973204582"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapEnum(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        /**
         * Traced: the literal's path is the language UUID, then the id used for the enum in
         * test_Enm, then the literal's own id. The literal's key is therefore the enum's raw path
         * plus one segment, and only then encoded.
         */
        public void test_EnumLiteral() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("08caad75-8246-4427-bb4d-8444b6c5c729/2585378165973204582/2585378165973204623");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)",
                            "2585378165973204623"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapEnumLiteral(input));
        }

        /**
         * Unlike test_Language, the expected value is a literal name, not an IdEncoder result. Yet
         * test_JSON expects a node of this same model to get an encoded UUID path, so the fixed
         * name applies only to mapLanguage.
         */
        public void test_m3() throws Exception {
            // Given
            String expected = "LionCore-M3";
            SModel input = SPointerOperations.resolveModel(PersistenceFacade.getInstance()
                            .createModelReference("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapLanguage(input));
        }

        /**
         * Same pattern for the core structure model. mapLanguage must yield a fixed name, while
         * test_Node and the tests after it expect encoded paths for nodes of this very model.
         */
        public void test_builtins() throws Exception {
            // Given
            String expected = "LionCore-builtins";
            SModel input = SPointerOperations.resolveModel(PersistenceFacade.getInstance()
                            .createModelReference("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapLanguage(input));
        }

        /**
         * The first segment differs from the TestLang UUID, so it follows the language of the
         * input node rather than one value for all inputs.
         */
        public void test_Node() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("ceab5195-25ea-4f22-9b92-103b95ca8c0c/1133920641626");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)",
                            "1133920641626"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapConcept(input));
            Assert.assertEquals(expected, this.create().mapClassifier(input));
        }

        /**
         * Same model and UUID as test_Node. The interface checks here mirror test_Iface for a
         * declaration outside TestLang.
         */
        public void test_INamed() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("ceab5195-25ea-4f22-9b92-103b95ca8c0c/1169194658468");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)",
                            "1169194658468"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapIface(input));
            Assert.assertEquals(expected, this.create().mapClassifier(input));
        }

        /**
         * The middle segment equals the id checked as an interface in test_INamed. A property key
         * is therefore prefixed by its declaring classifier even when that classifier is an
         * interface.
         */
        public void test_INamed_name() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("ceab5195-25ea-4f22-9b92-103b95ca8c0c/1169194658468/1169194664001");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)",
                            "1169194664001"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapProperty(input));
        }

        /**
         * This and the next two tests each check one core datatype. Each expects mapPrimitive and
         * mapDataType to return the same encoded path.
         */
        public void test_String() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("ceab5195-25ea-4f22-9b92-103b95ca8c0c/1082983041843");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)",
                            "1082983041843"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapPrimitive(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        public void test_Boolean() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("ceab5195-25ea-4f22-9b92-103b95ca8c0c/1082983657063");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)",
                            "1082983657063"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapPrimitive(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        public void test_Integer() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("ceab5195-25ea-4f22-9b92-103b95ca8c0c/1082983657062");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)",
                            "1082983657062"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapPrimitive(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        /**
         * This node lives in the M3 structure model, yet its first segment is a UUID rather than
         * the fixed name from test_m3.
         */
        public void test_JSON() throws Exception {
            // Given
            String expected = IdEncoder.toCyvaNia("01cf0d82-8d29-4fc4-be96-28abaf4ad33d/3631234780363744558");
            SNode input = SPointerOperations.resolveNode(new SNodePointer("r:11596e6a-4231-47c9-b3df-0dcce1111a54(io.cyvania.mps.m3.structure)",
                            "3631234780363744558"),
                    this.myModel.getRepository());

            // Then
            Assert.assertEquals(expected, this.create().mapPrimitive(input));
            Assert.assertEquals(expected, this.create().mapDataType(input));
        }

        /**
         * Builds a new mapper on each call. Two assertions in one test each get their own
         * instance, so no state inside a mapper carries from the first call to the second.
         */
        public MpsBase64GuaranteedMapper create() {
            SRepository repository = this.myModel.getRepository();
            // LionCoreConstants and CyvaNiaAttributeFinder get the same repository that the inputs
            // were resolved from, so the mapper looks declarations up in the modules the test
            // nodes came from.
            return new MpsBase64GuaranteedMapper(
                    new CyvaNiaAttributeFinder(repository, new LionCoreConstants(repository), new MetaAdapterByDeclarationHelper())
            );
        }
    }
}
