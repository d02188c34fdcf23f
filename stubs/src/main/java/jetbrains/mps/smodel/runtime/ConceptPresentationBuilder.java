/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.SReferenceLinkId;

public class ConceptPresentationBuilder {
  private String myRaw;
  private String myShortDescription;
  private boolean myByName;
  private SReferenceLinkId myByReference;
  private String myByReferenceName;
  private String myPrefix;
  private String mySuffix;
  private IconResource myIcon;

  public ConceptPresentationBuilder rawPresentation(String text) {
    myRaw = text;
    return this;
  }

  public ConceptPresentationBuilder shortDesc(String text) {
    myShortDescription = text;
    return this;
  }

  public ConceptPresentationBuilder presentationByName() {
    myByName = true;
    return this;
  }

  public ConceptPresentationBuilder presentationByReference(long langHigh, long langLow, long concept, long link, String linkName, String prefix, String suffix) {
    myByReference = MetaIdFactory.refId(langHigh, langLow, concept, link);
    myByReferenceName = linkName;
    myPrefix = prefix;
    mySuffix = suffix;
    return this;
  }

  public ConceptPresentationBuilder icon(IconResource icon) {
    myIcon = icon;
    return this;
  }

  public ConceptPresentation create() {
    return new ConceptPresentation(myRaw, myShortDescription, myByName, myByReference, myByReferenceName, myPrefix, mySuffix, myIcon);
  }
}
