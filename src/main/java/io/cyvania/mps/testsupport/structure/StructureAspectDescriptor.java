/*
 * Describes the structure of two language concepts, ArbitraryContainer and AssertMatchVerbose, and
 * the languages they build on. Each descriptor is built once, when the fields are initialised, by
 * a static factory that needs no instance state. getDescriptors returns both descriptors, and
 * getDescriptor picks one by concept id through LanguageConceptSwitch.
 */
package io.cyvania.mps.testsupport.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {

  final ConceptDescriptor myConceptArbitraryContainer = createDescriptorForArbitraryContainer();
  final ConceptDescriptor myConceptAssertMatchVerbose = createDescriptorForAssertMatchVerbose();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public StructureAspectDescriptor() {
  }

  @Override
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    // Needed because AssertMatchVerbose takes AssertMatch from lang.test as its super concept.
    deps.extendedLanguage(-8825571760360698496L, -7431307307277756308L, "jetbrains.mps.lang.test");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list, so callers cannot add or remove descriptors.
    return Arrays.asList(myConceptArbitraryContainer, myConceptAssertMatchVerbose);
  }

  @Override
  public @Nullable ConceptDescriptor getDescriptor(SConceptId id) {
    // Each case is the LanguageConceptSwitch constant of its concept. Ids of any other concept
    // fall through to null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.ArbitraryContainer:
        return myConceptArbitraryContainer;
      case LanguageConceptSwitch.AssertMatchVerbose:
        return myConceptAssertMatchVerbose;
      default:
        return null;
    }
  }

  /**
   * Gives the same index constants that getDescriptor switches on, but takes a concept object
   * instead of an id.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForArbitraryContainer() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.testsupport", "ArbitraryContainer", 5374536498924507030L, -7254707969036395957L, 6805868710579574869L);
    b.class_(false, false, false);
    b.origin("r:97f19c25-8635-4cd9-b6a2-dc0964b2f97f(io.cyvania.mps.testsupport.structure)/6805868710579574869");
    b.version(2);
    b.aggregate("children", 6805868710579574891L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(true).origin("6805868710579574891").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForAssertMatchVerbose() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.testsupport", "AssertMatchVerbose", 5374536498924507030L, -7254707969036395957L, 797107380639005765L);
    b.class_(false, false, false);
    b.super_("jetbrains.mps.lang.test.structure.AssertMatch", -8825571760360698496L, -7431307307277756308L, 1211979288880L);
    b.origin("r:97f19c25-8635-4cd9-b6a2-dc0964b2f97f(io.cyvania.mps.testsupport.structure)/797107380639005765");
    b.version(2);
    // Sets the alias text of this concept.
    b.alias("assert match verbose");
    return b.create();
  }
}
