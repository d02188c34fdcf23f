/*
 * Describes the language's structure: one interface concept, whose descriptor is built once when
 * this object is created. The concept can be looked up by id through getDescriptor, or by concept
 * through internalIndex, and both use the same index switch.
 */
package io.cyvania.mps.converter.deps.InterfaceExtends.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  final ConceptDescriptor myConceptInterfaceExtends = createDescriptorForInterfaceExtends();

  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // Reports the extended language to the dependency collector as two longs plus its namespace.
    deps.extendedLanguage(7133718065244292964L, -5114116248044653813L, "io.cyvania.mps.converter.deps.OnlyBuiltins");
  }

  public Collection<ConceptDescriptor
  > getDescriptors() {
    return Arrays.asList(
      myConceptInterfaceExtends

    );
  }

  @Nullable
  public ConceptDescriptor
   getDescriptor(SConceptId id) {
    // This case label has to match the one in ConceptPresentationAspectImpl.getDescriptor. An id
    // that is not known gives null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.InterfaceExtends:
        return myConceptInterfaceExtends;
      default:
        return null;
    }
  }

  /**
   * Package-private, so ConceptPresentationAspectImpl can map a concept to the same index
   * constants that getDescriptor switches on.
   */
  int internalIndex(SAbstractConcept concept) {
    return myIndexSwitch.index(concept);
  }

  private static ConceptDescriptor createDescriptorForInterfaceExtends() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.InterfaceExtends", "InterfaceExtends", 7373630991168719312L, -8050260234151376779L, 5735348108768414973L);
    // Marks the concept as an interface rather than a class concept.
    builder.interface_();
    // The first two numbers repeat those given in reportDependencies, so the parent is a concept
    // of the extended language.
    builder.parent(7133718065244292964L, -5114116248044653813L, 5735348108768399040L);
    builder.origin("r:e295f2ec-c44e-4329-bee0-3c18e08088df(io.cyvania.mps.converter.deps.InterfaceExtends.structure)/5735348108768414973");
    builder.version(3);
    return builder.create();
  }
}
