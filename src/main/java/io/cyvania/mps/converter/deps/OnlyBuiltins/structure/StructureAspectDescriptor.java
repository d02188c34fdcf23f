/*
 * Describes the structure of the language's two concepts: an interface concept for content and a
 * class concept for partitions. A partition aggregates a required, ordered list of content
 * children. Both descriptors are built once per instance in field initializers. Lookups by concept
 * id go through LanguageConceptSwitch, whose constants select the matching descriptor.
 * jetbrains.mps.lang.core is reported as the extended language, and both concepts take the same
 * parent concept from it.
 */
package io.cyvania.mps.converter.deps.OnlyBuiltins.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * The factory methods are static and do not touch myIndexSwitch, so they can run before that
   * field is set.
   */
  final ConceptDescriptor myConceptOnlyBuiltinsContent = createDescriptorForOnlyBuiltinsContent();
  final ConceptDescriptor myConceptOnlyBuiltinsPartition = createDescriptorForOnlyBuiltinsPartition();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  @Override
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list, so callers cannot add or remove descriptors.
    return Arrays.asList(myConceptOnlyBuiltinsContent,
      myConceptOnlyBuiltinsPartition);
  }

  @Override
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Any index other than the two constants falls to default and returns null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.OnlyBuiltinsContent:
        return myConceptOnlyBuiltinsContent;
      case LanguageConceptSwitch.OnlyBuiltinsPartition:
        return myConceptOnlyBuiltinsPartition;
      default:
        return null;
    }
  }

  /**
   * Package-private so ConceptPresentationAspectImpl can reuse this instance's switch rather than
   * build its own.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForOnlyBuiltinsContent() {
    // The three longs after the names are the language id pair and the concept id, the same values
    // registered in LanguageConceptSwitch.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.OnlyBuiltins", "OnlyBuiltinsContent", 7133718065244292964L,-5114116248044653813L,5735348108768399040L);
    b.interface_();
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:069cce01-1e8b-4235-85fe-f3e12928882d(io.cyvania.mps.converter.deps.OnlyBuiltins.structure)/5735348108768399040");
    b.version(3);
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForOnlyBuiltinsPartition() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.OnlyBuiltins", "OnlyBuiltinsPartition", 7133718065244292964L,-5114116248044653813L,5735348108768398400L);
    b.class_(false, false, true);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:069cce01-1e8b-4235-85fe-f3e12928882d(io.cyvania.mps.converter.deps.OnlyBuiltins.structure)/5735348108768398400");
    b.version(3);
    // The child link "contents" targets the content concept by its id triple. With optional(false)
    // and multiple(true) it becomes a required list whose order is kept.
    b.aggregate("contents", 5735348108768399094L).target(7133718065244292964L, -5114116248044653813L, 5735348108768399040L).optional(false).ordered(true).multiple(true).origin("5735348108768399094").done();
    return b.create();
  }
}
