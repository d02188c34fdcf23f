/*
 * Supplies editor presentation data for this language's five concepts. getDescriptor asks the
 * structure aspect for a concept's index, switches on it, and builds each ConceptPresentation only
 * on the first request. It then caches that presentation in the matching props_ field and returns
 * it on later calls.
 */
package io.cyvania.mps.converter.TestRefs.structure;

import jetbrains.mps.smodel.runtime.ConceptPresentation;
import jetbrains.mps.smodel.runtime.ConceptPresentationAspectBase;
import jetbrains.mps.smodel.runtime.ConceptPresentationBuilder;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class ConceptPresentationAspectImpl extends ConceptPresentationAspectBase {

  
  /**
   * Stays null until getDescriptor first sees this concept, and is reused after that.
   */
  private ConceptPresentation props_AChild;
  
  private ConceptPresentation props_AChildReference;
  
  private ConceptPresentation props_Container;
  
  private ConceptPresentation props_NamedChild;
  
  private ConceptPresentation props_NumberedChild;
  
  
  
  @Nullable
  public ConceptPresentation getDescriptor(SAbstractConcept c) {
    // The cast is needed because internalIndex is package-private on this package's
    // StructureAspectDescriptor.
    final StructureAspectDescriptor structureDescriptor = (StructureAspectDescriptor) myLanguageRuntime.getAspect(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.class);
    // For example, NamedChild gives 3, so the first call builds a by-name presentation and stores
    // it. Any index outside 0 to 4 goes to default.
    switch (structureDescriptor.internalIndex(c)) {
      
      case LanguageConceptSwitch.AChild:
        if (props_AChild == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          
          // AChild sets nothing on the builder before create.
          props_AChild = cpb.create();
          
        }
        return props_AChild;
        
      case LanguageConceptSwitch.AChildReference:
        if (props_AChildReference == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          
          // This matches the "->" alias that StructureAspectDescriptor declares for this concept.
          cpb.rawPresentation("->");
          
          props_AChildReference = cpb.create();
          
        }
        return props_AChildReference;
        
      case LanguageConceptSwitch.Container:
        if (props_Container == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          
          cpb.presentationByName();
          
          props_Container = cpb.create();
          
        }
        return props_Container;
        
      case LanguageConceptSwitch.NamedChild:
        if (props_NamedChild == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          
          cpb.presentationByName();
          
          props_NamedChild = cpb.create();
          
        }
        return props_NamedChild;
        
      case LanguageConceptSwitch.NumberedChild:
        if (props_NumberedChild == null) {
          ConceptPresentationBuilder cpb = new ConceptPresentationBuilder();
          
          cpb.rawPresentation("NumberedChild");
          
          props_NumberedChild = cpb.create();
          
        }
        return props_NumberedChild;
        
      default:
        // A concept this language does not declare has no presentation here.
        return null;
    }
  }
}
