package io.cyvania.mps.converter.TestAllBuiltins.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * One descriptor per concept, all built when the aspect is constructed; lookups by id or by
 * concept go through the shared index switch.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  final ConceptDescriptor myConceptContainsNode = createDescriptorForContainsNode();
  final ConceptDescriptor myConceptExtendsNode = createDescriptorForExtendsNode();
  final ConceptDescriptor myConceptHasBuiltinProps = createDescriptorForHasBuiltinProps();
  final ConceptDescriptor myConceptHasJsonProp = createDescriptorForHasJsonProp();
  final ConceptDescriptor myConceptImplementsINamed = createDescriptorForImplementsINamed();
  final ConceptDescriptor myConceptRefersINamed = createDescriptorForRefersINamed();
  /**
   * Declared after the descriptors, which does no harm because their factory methods are static
   * and never read it.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  
  public StructureAspectDescriptor() {
  }
  
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // jetbrains.mps.lang.core is reported both as extended and as aggregated under one id pair;
    // its concepts are the link and parent targets below.
    // The same two longs reappear below as the language part of a parent id and of link targets.
    // Those must match the pair reported here for jetbrains.mps.lang.core.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
  
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list, so callers cannot add or remove descriptors.
    // Arrays.asList gives a fixed-size view, so callers cannot add descriptors to this list or
    // remove them from it.
    return Arrays.asList(myConceptContainsNode, myConceptExtendsNode, myConceptHasBuiltinProps, myConceptHasJsonProp, myConceptImplementsINamed, myConceptRefersINamed);
  }
  
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // An id the switch does not know matches no case and ends in null.
    // Case numbers must stay in step with the indices myIndexSwitch hands out, since reordering
    // either side returns the wrong descriptor. Any id not placed at 0 to 5 falls through to null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.ContainsNode:
        return myConceptContainsNode;
      case LanguageConceptSwitch.ExtendsNode:
        return myConceptExtendsNode;
      case LanguageConceptSwitch.HasBuiltinProps:
        return myConceptHasBuiltinProps;
      case LanguageConceptSwitch.HasJsonProp:
        return myConceptHasJsonProp;
      case LanguageConceptSwitch.ImplementsINamed:
        return myConceptImplementsINamed;
      case LanguageConceptSwitch.RefersINamed:
        return myConceptRefersINamed;
    }
    return null;
  }
  
  /**
   * Package-private; the presentation aspect reaches it by casting the registered structure
   * aspect.
   * Uses the same numbering as the cases in getDescriptor.
   */
  int internalIndex(SAbstractConcept concept) {
    return myIndexSwitch.index(concept);
  }
  
  private static ConceptDescriptor createDescriptorForContainsNode() {
    // The first two longs are this language's id, shared by every concept here, and the third is
    // the concept id. The origin string ends with that same concept id, and each member's origin
    // repeats its member id.
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAllBuiltins", "ContainsNode", 2336959040328123356L, -5106815920945208708L, 1313442573157525044L);
    builder.class_(false, false, false);
    // The origin ends in the concept's id, e.g. /1313442573157525044 matches the last builder
    // argument above.
    builder.origin("r:bafcff68-dd82-4680-be14-78cda815cad3(io.cyvania.mps.converter.TestAllBuiltins.structure)/1313442573157525044");
    builder.version(3);
    // Optional single child of a jetbrains.mps.lang.core concept; the origin repeats the link id
    // 1313442573157525045.
    // Holds at most one child, and the child may be absent.
    builder.aggregate("anything", 1313442573157525045L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("1313442573157525045").done();
    return builder.create();
  }
  
  private static ConceptDescriptor createDescriptorForExtendsNode() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAllBuiltins", "ExtendsNode", 2336959040328123356L, -5106815920945208708L, 1313442573157524603L);
    builder.class_(false, false, false);
    builder.origin("r:bafcff68-dd82-4680-be14-78cda815cad3(io.cyvania.mps.converter.TestAllBuiltins.structure)/1313442573157524603");
    builder.version(3);
    return builder.create();
  }
  
  private static ConceptDescriptor createDescriptorForHasBuiltinProps() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAllBuiltins", "HasBuiltinProps", 2336959040328123356L, -5106815920945208708L, 1313442573157525034L);
    // Interface concepts get interface_() instead of class_ flags.
    builder.interface_();
    builder.origin("r:bafcff68-dd82-4680-be14-78cda815cad3(io.cyvania.mps.converter.TestAllBuiltins.structure)/1313442573157525034");
    builder.version(3);
    builder.property("string", 1313442573157525035L).type(PrimitiveTypeId.STRING).origin("1313442573157525035").done();
    builder.property("integer", 1313442573157525037L).type(PrimitiveTypeId.INTEGER).origin("1313442573157525037").done();
    builder.property("boolean", 1313442573157525040L).type(PrimitiveTypeId.BOOLEAN).origin("1313442573157525040").done();
    return builder.create();
  }
  
  private static ConceptDescriptor createDescriptorForHasJsonProp() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAllBuiltins", "HasJsonProp", 2336959040328123356L, -5106815920945208708L, 1313442573157524713L);
    builder.class_(false, false, false);
    builder.origin("r:bafcff68-dd82-4680-be14-78cda815cad3(io.cyvania.mps.converter.TestAllBuiltins.structure)/1313442573157524713");
    builder.version(3);
    // The json datatype belongs to another language, named by its own id pair, so it is built from
    // ids rather than a PrimitiveTypeId.
    // Unlike the properties of HasBuiltinProps, this type is a datatype id built from three longs
    // rather than a PrimitiveTypeId constant.
    builder.property("json", 1313442573157524714L).type(MetaIdFactory.dataTypeId(130337768582238148L, -4713535242151210179L, 3631234780363744558L)).origin("1313442573157524714").done();
    return builder.create();
  }
  
  private static ConceptDescriptor createDescriptorForImplementsINamed() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAllBuiltins", "ImplementsINamed", 2336959040328123356L, -5106815920945208708L, 1313442573157524710L);
    builder.interface_();
    // The parent is the same lang.core concept, 1169194658468, that RefersINamed's named reference
    // targets.
    // The parent's first two longs are the jetbrains.mps.lang.core id pair reported in
    // reportDependencies.
    builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    builder.origin("r:bafcff68-dd82-4680-be14-78cda815cad3(io.cyvania.mps.converter.TestAllBuiltins.structure)/1313442573157524710");
    builder.version(3);
    return builder.create();
  }
  
  private static ConceptDescriptor createDescriptorForRefersINamed() {
    ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestAllBuiltins", "RefersINamed", 2336959040328123356L, -5106815920945208708L, 1313442573157525047L);
    builder.interface_();
    builder.origin("r:bafcff68-dd82-4680-be14-78cda815cad3(io.cyvania.mps.converter.TestAllBuiltins.structure)/1313442573157525047");
    builder.version(3);
    // Optional reference to the lang.core concept that ImplementsINamed takes as parent.
    // The reference may be left unset.
    builder.associate("named", 1313442573157525048L).target(-3554657779850784990L, -7236703803128771572L, 1169194658468L).optional(true).origin("1313442573157525048").done();
    return builder.create();
  }
}
