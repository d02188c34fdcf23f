/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

public class ConceptPresentationBuilder {
  public ConceptPresentationBuilder rawPresentation(String text) {
    return this;
  }

  public ConceptPresentationBuilder shortDesc(String text) {
    return this;
  }

  public ConceptPresentationBuilder presentationByName() {
    return this;
  }

  public ConceptPresentationBuilder presentationByReference(long langHigh, long langLow, long concept, long link, String linkName, String prefix, String suffix) {
    return this;
  }

  public ConceptPresentationBuilder icon(IconResource icon) {
    return this;
  }

  public ConceptPresentation create() {
    return new ConceptPresentation();
  }
}
