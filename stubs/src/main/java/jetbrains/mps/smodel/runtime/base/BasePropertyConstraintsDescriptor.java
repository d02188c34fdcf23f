/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime.base;

import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.PropertyConstraintsDescriptor;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/** A property constraint; a subclass with a getter overrides getValue. */
public class BasePropertyConstraintsDescriptor implements PropertyConstraintsDescriptor {
  private final SProperty myProperty;
  private final boolean myGetter;

  public BasePropertyConstraintsDescriptor(SProperty property, ConstraintsDescriptor container, boolean hasGetter, boolean hasSetter, boolean hasValidator) {
    myProperty = property;
    myGetter = hasGetter;
  }

  public boolean isGetterDefined() {
    return myGetter;
  }

  /** Without a getter: the stored value. */
  public Object getValue(SNode node) {
    return node.getProperty(myProperty);
  }
}
