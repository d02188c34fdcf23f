/*
 * Describes the structure of three concepts. Each descriptor is built once during construction by
 * a static factory and kept in a field. getDescriptors returns all three, getDescriptor picks one
 * by id through a LanguageConceptSwitch, and internalIndex exposes the same switch to the
 * presentation aspect. reportDependencies declares jetbrains.mps.lang.core as an extended
 * language; its id pair is the first two arguments of every super_ call below.
 */
package io.cyvania.mps.specific.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Field initialisers run in textual order before the empty constructor body. The factories are
   * static and read no instance state, so their order does not matter.
   */
  final ConceptDescriptor myConceptConceptDescription = createDescriptorForConceptDescription();
  final ConceptDescriptor myConceptShortDescription = createDescriptorForShortDescription();
  final ConceptDescriptor myConceptVirtualPackage = createDescriptorForVirtualPackage();

  /**
   * Built during construction, before any call to getDescriptor or internalIndex.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  @SuppressWarnings("deprecation")
  public StructureAspectDescriptor() {
  }

  @Override
  public void reportDependencies(Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list. Its order follows the case constants 0, 1 and 2.
    return Arrays.asList(myConceptConceptDescription, myConceptShortDescription, myConceptVirtualPackage);
  }

  @Nullable
  @Override
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Any result other than the three constants returns null, meaning this aspect does not
    // describe that id.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.ConceptDescription:
        return myConceptConceptDescription;
      case LanguageConceptSwitch.ShortDescription:
        return myConceptShortDescription;
      case LanguageConceptSwitch.VirtualPackage:
        return myConceptVirtualPackage;
      default:
        return null;
    }
  }

  /**
   * Package-private; ConceptPresentationAspectImpl uses it to switch on the same constants as
   * getDescriptor.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForConceptDescription() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2(
      "io.cyvania.mps.specific",
      "ConceptDescription",
      0xe92f782f6faf41c2L,
      0xbf762b1a350c0516L,
      3546057254284151452L
    );
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    // The part after the last slash repeats the concept id passed to the constructor; each
    // property origin below repeats that property's id in the same way.
    builder.origin("r:75240d33-073e-44db-b10d-e0571ef57752(io.cyvania.mps.specific.structure)/3546057254284151452");
    builder.version(3);
    // Both properties are plain strings, each with its own id.
    builder.property("conceptAlias", 3546057254284151561L).type(PrimitiveTypeId.STRING).origin("3546057254284151561").done();
    builder.property("conceptShortDescription", 3546057254284151563L).type(PrimitiveTypeId.STRING).origin("3546057254284151563").done();
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForShortDescription() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2(
      "io.cyvania.mps.specific",
      "ShortDescription",
      0xe92f782f6faf41c2L,
      0xbf762b1a350c0516L,
      6625720587540499017L
    );
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    builder.origin("r:75240d33-073e-44db-b10d-e0571ef57752(io.cyvania.mps.specific.structure)/6625720587540499017");
    builder.version(3);
    builder.property("description", 6625720587540499024L).type(PrimitiveTypeId.STRING).origin("6625720587540499024").done();
    // Same text that ConceptPresentationAspectImpl uses as this concept's raw presentation.
    builder.alias("short description");
    return builder.create();
  }

  private static ConceptDescriptor createDescriptorForVirtualPackage() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2(
      "io.cyvania.mps.specific",
      "VirtualPackage",
      0xe92f782f6faf41c2L,
      0xbf762b1a350c0516L,
      6625720587540499008L
    );
    builder.class_(false, false, false);
    builder.super_(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L);
    // Of the three concepts, only VirtualPackage declares a parent. That parent's id pair is the
    // same one reportDependencies names, and its presentation is taken from the node's name.
    builder.parent(-3554657779850784990L, -7236703803128771572L, 0x110396eaaa4L);
    builder.origin("r:75240d33-073e-44db-b10d-e0571ef57752(io.cyvania.mps.specific.structure)/6625720587540499008");
    builder.version(3);
    builder.alias("virtual package");
    return builder.create();
  }
}
