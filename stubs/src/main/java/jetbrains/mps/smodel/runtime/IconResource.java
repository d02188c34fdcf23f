/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

/** An icon: a resource found through the given class. The host shows no icons. */
public class IconResource {
  public IconResource(String resourceId, Class<?> provider) {
  }
}
