/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.matcher;

import org.jetbrains.mps.openapi.model.SNode;

/** One way in which an actual node differs from the expected one. */
public class NodeDifference {
  private final SNode myActual;
  private final SNode myExpected;
  private final String myWhat;

  NodeDifference(SNode actual, SNode expected, String what) {
    myActual = actual;
    myExpected = expected;
    myWhat = what;
  }

  public String print() {
    return myWhat + " (actual node " + id(myActual) + ", expected node " + id(myExpected) + ")";
  }

  @Override
  public String toString() {
    return print();
  }

  private static String id(SNode node) {
    return node == null ? "none" : node.getConcept().getName() + " " + node.getNodeId();
  }
}
