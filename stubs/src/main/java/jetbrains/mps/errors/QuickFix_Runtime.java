/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;

/** A quick fix: BaseQuickFixProvider makes it by class name and gives it its arguments. */
public abstract class QuickFix_Runtime {
  private final Map<String, Object> myArguments = new HashMap<String, Object>();

  protected QuickFix_Runtime(SNodeReference declaration) {
  }

  public abstract void execute(SNode node);

  public abstract String getDescription(SNode node);

  public void putArgument(String name, Object value) {
    myArguments.put(name, value);
  }

  /** the argument of that name as a one-element array (element null when it was not put) */
  public Object[] getField(String name) {
    return new Object[]{myArguments.get(name)};
  }
}
