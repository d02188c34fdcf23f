/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.matcher;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SReference;

/**
 * Compares node trees pairwise, ignoring node ids: concept, properties (unset, empty and a value
 * differ), children in order, and references, whose targets inside the compared trees must be
 * the matching nodes.
 */
public class NodesMatcher {
  private final List<SNode> myActual;
  private final List<SNode> myExpected;
  /** expected node -> the actual node at the same place */
  private final Map<SNode, SNode> myMatched = new IdentityHashMap<>();
  private final List<NodeDifference> myDifferences = new ArrayList<>();

  public NodesMatcher(List<SNode> actual, List<SNode> expected) {
    myActual = actual;
    myExpected = expected;
  }

  public List<NodeDifference> diff() {
    myMatched.clear();
    myDifferences.clear();
    if (myActual.size() != myExpected.size()) {
      myDifferences.add(new NodeDifference(null, null, myActual.size() + " nodes, expected " + myExpected.size()));
      return myDifferences;
    }
    for (int i = 0; i < myActual.size(); i++) {
      matchTree(myActual.get(i), myExpected.get(i));
    }
    for (Map.Entry<SNode, SNode> pair : myMatched.entrySet()) {
      compareReferences(pair.getValue(), pair.getKey());
    }
    return myDifferences;
  }

  private void matchTree(SNode actual, SNode expected) {
    myMatched.put(expected, actual);
    if (!actual.getConcept().equals(expected.getConcept())) {
      myDifferences.add(new NodeDifference(actual, expected, "concept " + actual.getConcept().getName() + ", expected " + expected.getConcept().getName()));
      return;
    }
    Set<SProperty> properties = new LinkedHashSet<>();
    expected.getProperties().forEach(properties::add);
    actual.getProperties().forEach(properties::add);
    for (SProperty property : properties) {
      String actualValue = actual.getProperty(property);
      String expectedValue = expected.getProperty(property);
      if (!Objects.equals(actualValue, expectedValue)) {
        myDifferences.add(new NodeDifference(actual, expected, "property " + property.getName() + " is " + show(actualValue) + ", expected " + show(expectedValue)));
      }
    }
    List<SNode> actualChildren = actual.getChildren();
    List<SNode> expectedChildren = expected.getChildren();
    if (actualChildren.size() != expectedChildren.size()) {
      myDifferences.add(new NodeDifference(actual, expected, actualChildren.size() + " children, expected " + expectedChildren.size()));
      return;
    }
    for (int i = 0; i < actualChildren.size(); i++) {
      SNode actualChild = actualChildren.get(i);
      SNode expectedChild = expectedChildren.get(i);
      if (!Objects.equals(actualChild.getContainmentLink(), expectedChild.getContainmentLink())) {
        myDifferences.add(new NodeDifference(actualChild, expectedChild, "child in role " + actualChild.getContainmentLink().getName() + ", expected " + expectedChild.getContainmentLink().getName()));
      } else {
        matchTree(actualChild, expectedChild);
      }
    }
  }

  private void compareReferences(SNode actual, SNode expected) {
    Set<SReferenceLink> links = new LinkedHashSet<>();
    for (SReference reference : expected.getReferences()) {
      links.add(reference.getLink());
    }
    for (SReference reference : actual.getReferences()) {
      links.add(reference.getLink());
    }
    for (SReferenceLink link : links) {
      SNode expectedTarget = expected.getReferenceTarget(link);
      SNode actualTarget = actual.getReferenceTarget(link);
      SNode wanted = myMatched.containsKey(expectedTarget) ? myMatched.get(expectedTarget) : expectedTarget;
      if (actualTarget != wanted) {
        myDifferences.add(new NodeDifference(actual, expected, "reference " + link.getName() + " points to " + show(actualTarget) + ", expected " + show(wanted)));
      }
    }
  }

  private static String show(String value) {
    return value == null ? "unset" : "\"" + value + "\"";
  }

  private static String show(SNode node) {
    return node == null ? "nothing" : node.getConcept().getName() + " " + node.getNodeId();
  }
}
