/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.util.List;
import jetbrains.mps.scope.Scope;
import jetbrains.mps.smodel.constraints.ModelConstraints;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/** scope FILE... NODE-ID LINK: the candidates of the node's reference link, each as "TEXT (NODE-ID in MODEL)". */
public final class ScopeCommand {
  private ScopeCommand() {
  }

  public static String run(List<SModel> models, List<String> rest) {
    if (models.isEmpty() || rest.size() != 2) {
      throw new HostException("usage: scope FILE... NODE-ID LINK");
    }
    SNode node = Main.node(models, rest.get(0));
    SReferenceLink link = node.getConcept().getReferenceLink(rest.get(1));
    if (link == null) {
      throw new HostException(node.getConcept().getName() + " has no reference link " + rest.get(1));
    }
    Scope scope = ModelConstraints.getReferenceScope(node, link);
    StringBuilder out = new StringBuilder();
    for (SNode candidate : scope.getAvailableElements(null)) {
      out.append(scope.getReferenceText(node, candidate)).append(" (").append(candidate.getNodeId());
      if (candidate.getModel() != null) {
        out.append(" in ").append(candidate.getModel().getName());
      }
      out.append(")\n");
    }
    return out.length() == 0 ? "no candidates\n" : out.toString();
  }
}
