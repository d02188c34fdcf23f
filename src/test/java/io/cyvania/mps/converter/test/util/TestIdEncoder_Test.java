/*
 * JUnit tests for the IdEncoder utility, checking that it maps ids both ways, rejects malformed
 * ids, and reports validity. Each @Test method on the outer class builds a fresh TestBody bound to
 * this test instance and calls the method of the same name, where the assertions live. A
 * class-wide parameter cache and a per-test command rule come from MPS's test runtime.
 */
package io.cyvania.mps.converter.test.util;

import java.io.File;

import jetbrains.mps.MPSLaunch;
import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;

import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

@MPSLaunch
public class TestIdEncoder_Test extends BaseTransformationTest {

  /**
   * JUnit requires a ClassRule field to be static; this one is built once per class, and the
   * constructor hands it to every test instance.
   */
  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(TestIdEncoder_Test.class, "${cyvania-mps.home}", "r:c8e62003-ce30-42da-ab0b-a339921f4b7b(io.cyvania.mps.converter.test.util@tests)", false);

  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  public TestIdEncoder_Test() {
    super(ourParamCache);
  }

  static class TestBody extends BaseTestBody {

    TestBody(TransformationTest owner) {
      super(owner);
    }


    /**
     * The two directions are checked as a pair: "asdf" and "YXNkZg" map to each other here and in
     * the toCyvaNia string test.
     */
    public void test_toMpsValid() throws Exception {
      Assert.assertEquals("asdf", io.cyvania.mps.converter.util.IdEncoder.toMps("YXNkZg"));
    }

    public void test_toMpsInvalid() throws Exception {
      try {
        io.cyvania.mps.converter.util.IdEncoder.toMps("YXNkZg111");
        // Assert.fail throws AssertionError, which the IllegalArgumentException catch does not
        // swallow, so the test fails if toMps returns normally.
        Assert.fail();
      } catch(IllegalArgumentException e) {
        // expected
      }
    }

    public void test_toCyvaNiaValidString() throws Exception {
      Assert.assertEquals("YXNkZg", io.cyvania.mps.converter.util.IdEncoder.toCyvaNia("asdf"));
    }

    /**
     * A File built from "asdf" is expected to encode exactly like the string "asdf", its path
     * text.
     */
    public void test_toCyvaNiaValidObject() throws Exception {
      Assert.assertEquals("YXNkZg", io.cyvania.mps.converter.util.IdEncoder.toCyvaNia(new File("asdf")));
    }

    /**
     * The expected id contains '-' and '_', so encoded ids may use both characters.
     */
    public void test_toCyvaNiaDashUnderscore() throws Exception {
      Assert.assertEquals("aXd-d18_", io.cyvania.mps.converter.util.IdEncoder.toCyvaNia("iw~w_?"));
    }

    /**
     * A one-character input yields the two-character id "aQ" with nothing appended after it.
     */
    public void test_toCyvaNiaNoPadding() throws Exception {
      Assert.assertEquals("aQ", io.cyvania.mps.converter.util.IdEncoder.toCyvaNia("i"));
    }

    public void test_invalidNull() throws Exception {
      Assert.assertFalse(io.cyvania.mps.converter.util.IdEncoder.isValidId(null));
    }

    public void test_invalid() throws Exception {
      Assert.assertFalse(io.cyvania.mps.converter.util.IdEncoder.isValidId("YXNkZg111"));
    }

    public void test_valid() throws Exception {
      Assert.assertTrue(io.cyvania.mps.converter.util.IdEncoder.isValidId("YXNkZg"));
    }

    /**
     * isValidId accepts the id produced in the dash and underscore test, so both characters count
     * as valid.
     */
    public void test_dontCheckSchema() throws Exception {
      Assert.assertTrue(io.cyvania.mps.converter.util.IdEncoder.isValidId("aXd-d18_"));
    }
  }

  @Test
  public void test_toMpsValid() throws Throwable {
    new TestBody(this).test_toMpsValid();
  }

  @Test
  public void test_toMpsInvalid() throws Throwable {
    new TestBody(this).test_toMpsInvalid();
  }

  @Test
  public void test_toCyvaNiaValidString() throws Throwable {
    new TestBody(this).test_toCyvaNiaValidString();
  }

  @Test
  public void test_toCyvaNiaValidObject() throws Throwable {
    new TestBody(this).test_toCyvaNiaValidObject();
  }

  @Test
  public void test_toCyvaNiaDashUnderscore() throws Throwable {
    new TestBody(this).test_toCyvaNiaDashUnderscore();
  }

  @Test
  public void test_toCyvaNiaNoPadding() throws Throwable {
    new TestBody(this).test_toCyvaNiaNoPadding();
  }

  @Test
  public void test_invalidNull() throws Throwable {
    new TestBody(this).test_invalidNull();
  }

  @Test
  public void test_invalid() throws Throwable {
    new TestBody(this).test_invalid();
  }

  @Test
  public void test_valid() throws Throwable {
    new TestBody(this).test_valid();
  }

  @Test
  public void test_dontCheckSchema() throws Throwable {
    new TestBody(this).test_dontCheckSchema();
  }


}
