/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.util.HashSet;
import java.util.Set;
import jetbrains.mps.smodel.constraints.ModelConstraints;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.junit.Assert;

/** Checks that the scope of a reference link of a node holds exactly the expected nodes. */
public class CheckScopesAction {
  private final SNode myNode;
  private final SReferenceLink myLink;
  private final Set<SNodeReference> myExpected;

  public CheckScopesAction(SNode node, SReferenceLink link, Iterable<SNodeReference> expected) {
    myNode = node;
    myLink = link;
    myExpected = new HashSet<>();
    expected.forEach(myExpected::add);
  }

  public void check() {
    Set<SNodeReference> actual = new HashSet<>();
    for (SNode candidate : ModelConstraints.getReferenceScope(myNode, myLink).getAvailableElements(null)) {
      actual.add(candidate.getReference());
    }
    Assert.assertEquals("scope of " + myLink.getName() + " on node " + myNode.getNodeId(), myExpected, actual);
  }
}
