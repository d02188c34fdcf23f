/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;

/** A reference link (association). */
public final class ReferenceDescriptor {
  private final SReferenceLinkId myId;
  private final String myName;
  private final SConceptId myTarget;
  private final boolean myOptional;

  public ReferenceDescriptor(SReferenceLinkId id, String name, SConceptId target, boolean optional) {
    myId = id;
    myName = name;
    myTarget = target;
    myOptional = optional;
  }

  public SReferenceLinkId getId() {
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
}
