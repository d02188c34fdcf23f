/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.impl.query;

import java.util.Map;
import org.jetbrains.mps.openapi.model.SNodeReference;

/** Which query is asked for: the template node and the node of the query function in it. */
public class QueryKey {
  private final SNodeReference myTemplateNode;
  private final String myFunctionNodeId;

  public QueryKey(SNodeReference templateNode, String functionNodeId) {
    myTemplateNode = templateNode;
    myFunctionNodeId = functionNodeId;
  }

  /** the entry of the query function's node id */
  public <T> T forFunctionNode(Map<String, T> queries) {
    return queries.get(myFunctionNodeId);
  }

  /** the entry of the template node's id */
  public <T> T forTemplateNode(Map<String, T> queries) {
    return myTemplateNode == null || myTemplateNode.getNodeId() == null ? null : queries.get(myTemplateNode.getNodeId().toString());
  }

  @Override
  public String toString() {
    return myTemplateNode + "#" + myFunctionNodeId;
  }
}
