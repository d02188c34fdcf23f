/*
 * Maps a concept to its display data through three steps. It asks the owning language runtime for
 * its structure aspect, turns the concept into a small index with internalIndex, and then switches
 * on that index. The runtime is reached through myLanguageRuntime, which is inherited from
 * ConceptPresentationAspectBase. Each of the thirteen known indexes has its own cache field, and
 * that field is written only inside its own case. Class concepts get their name as a raw
 * presentation, while interface concepts get an empty builder.
 */
package io.cyvania.mps.converter.TestLang3.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Supplies display data for each concept of the language. Each entry is built on first request and
 * then reused.
 */
public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  /**
   * All cache fields start null, so no presentation exists until getDescriptor asks for it.
   */
  public ConceptPresentationAspectImpl() {
  }

  /**
   * Example trace: a Test3Properties concept yields index 6 and reaches the Test3Properties case.
   * The first call builds a presentation with raw text "Test3Properties" and stores it, and later
   * calls return that stored object. An index with no matching case reaches default.
   */
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept concept) {
    // Casts to this package's structure descriptor because internalIndex exists only there. A
    // different structure aspect in the runtime would make this cast throw.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor)this.myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // The case labels are the constants in LanguageConceptSwitch. If concepts are added there,
    // these cases have to change the same way.
    switch (structureDescriptor.internalIndex(concept)) {
      case LanguageConceptSwitch.Test3ConceptBase:
        // Built lazily. Later calls return the cached object, so the same instance is handed out
        // each time.
        if (this.props_Test3ConceptBase == null) {
          // A fresh builder for each concept is used once and then dropped. Only its result is
          // kept.
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // The raw text is the same concept name that StructureAspectDescriptor gives this
          // concept.
          cpb.rawPresentation("Test3ConceptBase");
          // Storing the result before returning is what makes the next call skip the build.
          this.props_Test3ConceptBase = cpb.create();
        }
        return this.props_Test3ConceptBase;
      case LanguageConceptSwitch.Test3ConceptExtends1:
        if (this.props_Test3ConceptExtends1 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test3ConceptExtends1");
          this.props_Test3ConceptExtends1 = cpb.create();
        }
        return this.props_Test3ConceptExtends1;
      case LanguageConceptSwitch.Test3ConceptExtends2:
        if (this.props_Test3ConceptExtends2 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test3ConceptExtends2");
          this.props_Test3ConceptExtends2 = cpb.create();
        }
        return this.props_Test3ConceptExtends2;
      // Keyed and Unkeyed each have their own cache field, although their structure features share
      // names.
      case LanguageConceptSwitch.Test3ConceptKeyed:
        if (this.props_Test3ConceptKeyed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test3ConceptKeyed");
          this.props_Test3ConceptKeyed = cpb.create();
        }
        return this.props_Test3ConceptKeyed;
      case LanguageConceptSwitch.Test3ConceptUnkeyed:
        if (this.props_Test3ConceptUnkeyed == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test3ConceptUnkeyed");
          this.props_Test3ConceptUnkeyed = cpb.create();
        }
        return this.props_Test3ConceptUnkeyed;
      case LanguageConceptSwitch.Test3InterfaceBase:
        if (this.props_Test3InterfaceBase == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          // Interface concepts (5, 9, 10, 11 and 12) are built without a raw presentation string,
          // unlike the classes.
          this.props_Test3InterfaceBase = cpb.create();
        }
        return this.props_Test3InterfaceBase;
      // Index 6 is the concept rendered by Test3Properties_EditorBuilder_a.
      case LanguageConceptSwitch.Test3Properties:
        if (this.props_Test3Properties == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("Test3Properties");
          this.props_Test3Properties = cpb.create();
        }
        return this.props_Test3Properties;
      case LanguageConceptSwitch.TestConceptNoExtends:
        if (this.props_TestConceptNoExtends == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptNoExtends");
          this.props_TestConceptNoExtends = cpb.create();
        }
        return this.props_TestConceptNoExtends;
      case LanguageConceptSwitch.TestConceptPlain:
        if (this.props_TestConceptPlain == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestConceptPlain");
          this.props_TestConceptPlain = cpb.create();
        }
        return this.props_TestConceptPlain;
      // Indexes 9 to 12 are interfaces, so each of these cases builds from an empty builder.
      case LanguageConceptSwitch.TestInterfaceExtends1:
        if (this.props_TestInterfaceExtends1 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          this.props_TestInterfaceExtends1 = cpb.create();
        }
        return this.props_TestInterfaceExtends1;
      case LanguageConceptSwitch.TestInterfaceExtends2:
        if (this.props_TestInterfaceExtends2 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          this.props_TestInterfaceExtends2 = cpb.create();
        }
        return this.props_TestInterfaceExtends2;
      case LanguageConceptSwitch.TestInterfaceExtends3:
        if (this.props_TestInterfaceExtends3 == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          this.props_TestInterfaceExtends3 = cpb.create();
        }
        return this.props_TestInterfaceExtends3;
      case LanguageConceptSwitch.TestInterfacePlain:
        if (this.props_TestInterfacePlain == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          this.props_TestInterfacePlain = cpb.create();
        }
        return this.props_TestInterfacePlain;
      default:
        // Concepts outside the 13 known indexes get no presentation.
        return null;
    }
  }

  /**
   * One field for each case above, named after its concept. A null field means that concept has
   * not been requested yet.
   */
  private ConceptPresentation props_Test3ConceptBase;
  private ConceptPresentation props_Test3ConceptExtends1;
  private ConceptPresentation props_Test3ConceptExtends2;
  private ConceptPresentation props_Test3ConceptKeyed;
  private ConceptPresentation props_Test3ConceptUnkeyed;
  private ConceptPresentation props_Test3InterfaceBase;
  private ConceptPresentation props_Test3Properties;
  private ConceptPresentation props_TestConceptNoExtends;
  private ConceptPresentation props_TestConceptPlain;
  private ConceptPresentation props_TestInterfaceExtends1;
  private ConceptPresentation props_TestInterfaceExtends2;
  private ConceptPresentation props_TestInterfaceExtends3;
  private ConceptPresentation props_TestInterfacePlain;
}
