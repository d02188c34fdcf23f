/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.template;

import java.util.HashSet;
import java.util.Set;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;

/** What a template query is given: the input node, the template node, and names already handed out. */
public class TemplateQueryContext {
  private final SNode myNode;
  private final SNodeReference myTemplate;
  private final Set<String> myNames;

  /** names: the names used so far in this generation; shared by the contexts of one generation */
  public TemplateQueryContext(SNode node, SNodeReference template, Set<String> names) {
    myNode = node;
    myTemplate = template;
    myNames = names != null ? names : new HashSet<>();
  }

  public SNode getNode() {
    return myNode;
  }

  public SNodeReference getTemplateReference() {
    return myTemplate;
  }

  /** the base name when no name of this generation has it yet, else the base with the first free number */
  public String createUniqueName(String baseName, SNode contextNode) {
    String name = baseName;
    for (int i = 1; !myNames.add(name); i++) {
      name = baseName + i;
    }
    return name;
  }
}
