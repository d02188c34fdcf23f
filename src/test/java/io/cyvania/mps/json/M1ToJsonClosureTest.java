package io.cyvania.mps.json;

import io.cyvania.lioncore.java.serialization.data.SerializedClassifierInstance;
import io.cyvania.mps.json.test.support.M1JsonComparer;

import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.lang.test.runtime.BaseTestBody;
import jetbrains.mps.lang.test.runtime.BaseTransformationTest;
import jetbrains.mps.lang.test.runtime.RunWithCommand;
import jetbrains.mps.lang.test.runtime.TestParametersCache;
import jetbrains.mps.lang.test.runtime.TransformationTest;

import org.jetbrains.mps.openapi.model.SNode;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;

/**
 * The closure follows references out of the exported subtree: the Library of the 031 test model
 * reaches its Writer only through a Book's author. Neither the Library's nor the Writer's parent
 * is exported, so both are roots of the export, as bobs-library.json (read by the import test)
 * holds them.
 */
public class M1ToJsonClosureTest extends BaseTransformationTest {

  @ClassRule
  public static final TestParametersCache ourParamCache = new TestParametersCache(M1ToJsonClosureTest.class, "${cyvania-mps.home}", "r:09c78e3d-37b1-4ab0-afc8-2f82c305404d(io.cyvania.mps.json.test.json2lionweb@tests)", false);
  @Rule
  public final RunWithCommand myWithCommandRule = new RunWithCommand(this);

  public M1ToJsonClosureTest() {
    super(ourParamCache);
  }

  @Test
  public void closureFollowsReferences() throws Throwable {
    new Body(this).closureFollowsReferences();
  }

  static class Body extends BaseTestBody {
    Body(TransformationTest owner) {
      super(owner);
    }

    void closureFollowsReferences() throws Exception {
      addNodeById("6349056269398564716");
      SNode library = getNodeById("6349056269398565833");
      List<SerializedClassifierInstance> nodes = new ArrayList<>();
      new M1ToJson(myModel.getRepository(), List.of(library)).convert(M1ToJson.Scope.closure).forEach(nodes::add);

      M1JsonComparer comparer = new M1JsonComparer("bobs-library.json");
      comparer.replaceId(library, "{id-lib}");
      comparer.replaceId(getNodeById("6349056269398565834"), "{id-explorer-book}");
      comparer.replaceId(getNodeById("6349056269398565835"), "{id-jack-london}");
      comparer.assertSortedEquals(nodes);
    }
  }
}
