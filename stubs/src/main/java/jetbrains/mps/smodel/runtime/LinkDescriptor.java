/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SContainmentLinkId;

/** A containment link (aggregation). */
public final class LinkDescriptor {
  private final SContainmentLinkId myId;
  private final String myName;
  private final SConceptId myTarget;
  private final boolean myOptional;
  private final boolean myMultiple;

  public LinkDescriptor(SContainmentLinkId id, String name, SConceptId target, boolean optional, boolean multiple) {
    myId = id;
    myName = name;
    myTarget = target;
    myOptional = optional;
    myMultiple = multiple;
  }

  public SContainmentLinkId getId() {
    return myId;
  }

  public String getName() {
    return myName;
  }

  public SConceptId getTargetConcept() {
    return myTarget;
  }

  public boolean isOptional() {
    return myOptional;
  }

  public boolean isMultiple() {
    return myMultiple;
  }
}
