/*
 * Gives each of the language's ten concepts its presentation, built on first request and then
 * cached. getDescriptor asks the inherited language runtime for the structure aspect and uses its
 * internalIndex, which goes through LanguageConceptSwitch, to turn the concept into a case number
 * from 0 to 9. The matching field is filled once with a ConceptPresentationBuilder result and
 * reused afterwards. A concept with no matching case gets null.
 */
package io.cyvania.mps.converter.TestCoreRefLang.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * Each field starts null and is set by the first getDescriptor call for its concept.
   */
  private ConceptPresentation props_ChildBaseConcept;
  private ConceptPresentation props_ChildNamed;
  private ConceptPresentation props_EmptyExtendsBaseConcept;
  private ConceptPresentation props_EmptyNamed;
  private ConceptPresentation props_EmptyNoExtends;
  private ConceptPresentation props_PropBoolean;
  private ConceptPresentation props_PropInteger;
  private ConceptPresentation props_PropString;
  private ConceptPresentation props_RefBaseConcept;
  private ConceptPresentation props_RefNamed;
 @Override 
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast holds because Language.createAspect answers this class key with this package's
    // StructureAspectDescriptor. Any other object here would throw ClassCastException.
    io.cyvania.mps.converter.TestCoreRefLang.structure.StructureAspectDescriptor structureDescriptor = (io.cyvania.mps.converter.TestCoreRefLang.structure.StructureAspectDescriptor)myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // Case labels are LanguageConceptSwitch constants, so they always agree with the index that
    // internalIndex returns.
    switch(structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.ChildBaseConcept:
        if (props_ChildBaseConcept == null) {
          // For example, a ChildNamed concept has index 1. The first call builds a presentation
          // with raw text "ChildNamed" and stores it, and later calls return that same object.
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("ChildBaseConcept");
          props_ChildBaseConcept = cpb.create();
        }
        return props_ChildBaseConcept;
      case LanguageConceptSwitch.ChildNamed:
        if (props_ChildNamed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("ChildNamed");
          props_ChildNamed = cpb.create();
        }
        return props_ChildNamed;
      case LanguageConceptSwitch.EmptyExtendsBaseConcept:
        if (props_EmptyExtendsBaseConcept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("EmptyExtendsBaseConcept");
          props_EmptyExtendsBaseConcept = cpb.create();
        }
        return props_EmptyExtendsBaseConcept;
      case LanguageConceptSwitch.EmptyNamed:
        if (props_EmptyNamed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Only EmptyNamed uses presentationByName rather than a fixed raw text. It is also the
          // only concept whose structure descriptor declares a parent.
          cpb.presentationByName();
          props_EmptyNamed = cpb.create();
        }
        return props_EmptyNamed;
      case LanguageConceptSwitch.EmptyNoExtends:
        if (props_EmptyNoExtends == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("EmptyNoExtends");
          props_EmptyNoExtends = cpb.create();
        }
        return props_EmptyNoExtends;
      case LanguageConceptSwitch.PropBoolean:
        if (props_PropBoolean == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("PropBoolean");
          props_PropBoolean = cpb.create();
        }
        return props_PropBoolean;
      case LanguageConceptSwitch.PropInteger:
        if (props_PropInteger == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("PropInteger");
          props_PropInteger = cpb.create();
        }
        return props_PropInteger;
      case LanguageConceptSwitch.PropString:
        if (props_PropString == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("PropString");
          props_PropString = cpb.create();
        }
        return props_PropString;
      case LanguageConceptSwitch.RefBaseConcept:
        if (props_RefBaseConcept == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("RefBaseConcept");
          props_RefBaseConcept = cpb.create();
        }
        return props_RefBaseConcept;
      case LanguageConceptSwitch.RefNamed:
        if (props_RefNamed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("RefNamed");
          props_RefNamed = cpb.create();
        }
        return props_RefNamed;
    }
    // Reached when the index matches none of the ten cases.
    return null;
  }
}
