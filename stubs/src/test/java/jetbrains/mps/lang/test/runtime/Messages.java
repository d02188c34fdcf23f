/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test.runtime;

import java.util.List;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.typesystem.checking.TypesystemChecker;
import org.jetbrains.mps.openapi.model.SNode;

/** The typesystem messages of the root that holds a node, as the host's checker gives them. */
final class Messages {
  private Messages() {
  }

  static List<IErrorReporter> ofRootOf(SNode node) {
    return TypesystemChecker.check(node.getContainingRoot());
  }

  static String describe(IErrorReporter message) {
    SNode node = message.getSNode();
    return message.getMessageStatus() + " on " + (node == null ? "?" : node.getNodeId()) + " \"" + message.reportError()
        + "\" (rule " + message.getRuleModel() + "/" + message.getRuleId() + ")";
  }
}
