/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.impl.query;

import jetbrains.mps.generator.impl.GenerationFailureException;
import jetbrains.mps.generator.template.PropertyMacroContext;
import org.jetbrains.mps.openapi.language.SProperty;

public interface PropertyValueQuery {
  Object evaluate(PropertyMacroContext context) throws GenerationFailureException;

  abstract class Base implements PropertyValueQuery {
    protected Base(SProperty property, String templateValue) {
    }
  }
}
