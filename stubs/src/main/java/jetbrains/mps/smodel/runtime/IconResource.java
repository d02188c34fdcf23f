/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

/** An icon: a resource found through the given class. */
public class IconResource {
  private final String myResourceId;
  private final Class<?> myProvider;

  public IconResource(String resourceId, Class<?> provider) {
    myResourceId = resourceId;
    myProvider = provider;
  }

  public String getResourceId() {
    return myResourceId;
  }

  public Class<?> getProvider() {
    return myProvider;
  }
}
