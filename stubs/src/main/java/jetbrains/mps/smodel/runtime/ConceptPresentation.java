/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;

/** How nodes of a concept are shown. Built by ConceptPresentationBuilder. */
public final class ConceptPresentation {
  private final String myRawPresentation;
  private final String myShortDescription;
  private final boolean myByName;
  private final SReferenceLinkId myByReference;
  private final String myByReferenceName;
  private final String myByReferencePrefix;
  private final String myByReferenceSuffix;
  private final IconResource myIcon;

  ConceptPresentation(String raw, String shortDescription, boolean byName, SReferenceLinkId byReference, String byReferenceName, String prefix, String suffix, IconResource icon) {
    myRawPresentation = raw;
    myShortDescription = shortDescription;
    myByName = byName;
    myByReference = byReference;
    myByReferenceName = byReferenceName;
    myByReferencePrefix = prefix;
    myByReferenceSuffix = suffix;
    myIcon = icon;
  }

  /** null when none is given */
  public String getRawPresentation() {
    return myRawPresentation;
  }

  /** null when none is given */
  public String getShortDescription() {
    return myShortDescription;
  }

  /** a node is shown by its name */
  public boolean isPresentationByName() {
    return myByName;
  }

  /** the reference through whose target a node is shown, or null */
  public SReferenceLinkId getPresentationReference() {
    return myByReference;
  }

  public String getPresentationReferenceName() {
    return myByReferenceName;
  }

  public String getPresentationReferencePrefix() {
    return myByReferencePrefix;
  }

  public String getPresentationReferenceSuffix() {
    return myByReferenceSuffix;
  }

  /** null when none is given */
  public IconResource getIcon() {
    return myIcon;
  }
}
