/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.errors;

import java.util.LinkedHashMap;
import java.util.Map;

/** A quick fix offered with a message, named by the fully qualified name of its class. */
public class BaseQuickFixProvider {
  private final String myClassName;
  private final Map<String, Object> myArguments = new LinkedHashMap<String, Object>();

  public BaseQuickFixProvider(String quickFixClassName, String usageId, boolean isError) {
    myClassName = quickFixClassName;
  }

  /** the fully qualified class name of the quick fix */
  public String getQuickFixId() {
    return myClassName;
  }

  public void putArgument(String name, Object value) {
    myArguments.put(name, value);
  }

  /** A new instance of the quick fix class holding the arguments, or null when there is no such class. */
  public QuickFix_Runtime getQuickFix() {
    Class<?> cls;
    try {
      cls = Class.forName(myClassName, true, BaseQuickFixProvider.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      return null;
    }
    QuickFix_Runtime fix;
    try {
      fix = (QuickFix_Runtime) cls.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create quick fix " + myClassName, e);
    }
    for (Map.Entry<String, Object> argument : myArguments.entrySet()) {
      fix.putArgument(argument.getKey(), argument.getValue());
    }
    return fix;
  }
}
