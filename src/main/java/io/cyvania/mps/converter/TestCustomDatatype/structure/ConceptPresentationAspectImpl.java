/*
 * Gives this language's one concept a presentation equal to its name. The presentation is built on
 * first request and kept in a field, so later calls return the same object. A concept the
 * structure index does not map to 0 gets null.
 */
package io.cyvania.mps.converter.TestCustomDatatype.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {
  private ConceptPresentation props_TestCustomDatatype;

  @Nullable
  @Override
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast needs the runtime's structure aspect to be this package's descriptor, which
    // Language.createAspect supplies.
    StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    switch (structureDescriptor.internalIndex(c)) {
      case LanguageConceptSwitch.TestCustomDatatype:
        if (props_TestCustomDatatype == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          cpb.rawPresentation("TestCustomDatatype");
          props_TestCustomDatatype = cpb.create();
        }
        return props_TestCustomDatatype;
      default:
        return null;
    }
  }
}
