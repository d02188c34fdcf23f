/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime.base;

import java.util.Collections;
import java.util.Map;
import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.PropertyConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;

/** Constraints of a concept: the property getters and reference scopes its subclass specifies. */
public class BaseConstraintsDescriptor implements ConstraintsDescriptor {
  private Map<SProperty, PropertyConstraintsDescriptor> myProperties;
  private Map<SReferenceLink, ReferenceConstraintsDescriptor> myReferences;

  public BaseConstraintsDescriptor(SAbstractConcept concept) {
  }

  public PropertyConstraintsDescriptor getProperty(SProperty property) {
    if (myProperties == null) {
      myProperties = getSpecifiedProperties();
    }
    return myProperties.get(property);
  }

  public ReferenceConstraintsDescriptor getReference(SReferenceLink link) {
    if (myReferences == null) {
      myReferences = getSpecifiedReferences();
    }
    return myReferences.get(link);
  }

  protected Map<SProperty, PropertyConstraintsDescriptor> getSpecifiedProperties() {
    return Collections.emptyMap();
  }

  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    return Collections.emptyMap();
  }
}
