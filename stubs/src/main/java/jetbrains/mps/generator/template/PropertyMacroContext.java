/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.template;

import java.util.Set;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;

public class PropertyMacroContext extends TemplateQueryContext {
  public PropertyMacroContext(SNode node, SNodeReference template, Set<String> names) {
    super(node, template, names);
  }
}
