package io.cyvania.mps.converter.TestCoreRefLang.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Holds one descriptor per concept, all built when an instance is created, and answers lookups by
 * id.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Field initializers run in declaration order. These static creators read no instance state, so
   * reordering them is harmless, and none of them needs myIndexSwitch, which is declared later.
   */
  final ConceptDescriptor myConceptChildBaseConcept = createDescriptorForChildBaseConcept();
  final ConceptDescriptor myConceptChildNamed = createDescriptorForChildNamed();
  final ConceptDescriptor myConceptEmptyExtendsBaseConcept = createDescriptorForEmptyExtendsBaseConcept();
  final ConceptDescriptor myConceptEmptyNamed = createDescriptorForEmptyNamed();
  final ConceptDescriptor myConceptEmptyNoExtends = createDescriptorForEmptyNoExtends();
  final ConceptDescriptor myConceptPropBoolean = createDescriptorForPropBoolean();
  final ConceptDescriptor myConceptPropInteger = createDescriptorForPropInteger();
  final ConceptDescriptor myConceptPropString = createDescriptorForPropString();
  final ConceptDescriptor myConceptRefBaseConcept = createDescriptorForRefBaseConcept();
  final ConceptDescriptor myConceptRefNamed = createDescriptorForRefNamed();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  public StructureAspectDescriptor() {
  }
 @Override 
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // The core language is reported as both extended and aggregated. The same two longs appear as
    // the link targets and as EmptyNamed's parent.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
 @Override 
  @NotNull
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList returns a fixed-size list, so callers cannot add or remove descriptors. The
    // order follows the index constants 0 to 9.
    return Arrays.asList(myConceptChildBaseConcept, myConceptChildNamed, myConceptEmptyExtendsBaseConcept, myConceptEmptyNamed, myConceptEmptyNoExtends, myConceptPropBoolean, myConceptPropInteger, myConceptPropString, myConceptRefBaseConcept, myConceptRefNamed);
  }
 @Override 
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // An id the index does not map has no case and returns null.
    switch(myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.ChildBaseConcept:
        return myConceptChildBaseConcept;
      case LanguageConceptSwitch.ChildNamed:
        return myConceptChildNamed;
      case LanguageConceptSwitch.EmptyExtendsBaseConcept:
        return myConceptEmptyExtendsBaseConcept;
      case LanguageConceptSwitch.EmptyNamed:
        return myConceptEmptyNamed;
      case LanguageConceptSwitch.EmptyNoExtends:
        return myConceptEmptyNoExtends;
      case LanguageConceptSwitch.PropBoolean:
        return myConceptPropBoolean;
      case LanguageConceptSwitch.PropInteger:
        return myConceptPropInteger;
      case LanguageConceptSwitch.PropString:
        return myConceptPropString;
      case LanguageConceptSwitch.RefBaseConcept:
        return myConceptRefBaseConcept;
      case LanguageConceptSwitch.RefNamed:
        return myConceptRefNamed;
    }
    return null;
  }
  /*package*/int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }
  private static ConceptDescriptor createDescriptorForChildBaseConcept() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "ChildBaseConcept", -6044607335793014739L, -8346067935268483309L, 5274016881294263049L);
    b.class_(false, false, false);
    // The part after the final slash repeats this concept's id. It must be kept in step if the id
    // changes.
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263049");
    b.version(2);
    // A containment link named base. Optional and not multiple, so a node holds zero or one such
    // child.
    b.aggregate("base", 5274016881294263050L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5274016881294263050").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForChildNamed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "ChildNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294263052L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263052");
    b.version(2);
    // Same shape as ChildBaseConcept's link, but the target concept differs.
    b.aggregate("named", 5274016881294263053L).target(-3554657779850784990L, -7236703803128771572L, 1169194658468L).optional(true).ordered(true).multiple(false).origin("5274016881294263053").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForEmptyExtendsBaseConcept() {
    // No parent is declared here, the same as EmptyNoExtends, whatever the name says.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "EmptyExtendsBaseConcept", -6044607335793014739L, -8346067935268483309L, 2383283386666531366L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/2383283386666531366");
    b.version(2);
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForEmptyNamed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "EmptyNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294234425L);
    b.class_(false, false, false);
    // The only concept in this language with an explicit parent, and its target matches the one
    // used by the named links.
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294234425");
    b.version(2);
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForEmptyNoExtends() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "EmptyNoExtends", -6044607335793014739L, -8346067935268483309L, 2383283386666505523L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/2383283386666505523");
    b.version(2);
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForPropBoolean() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "PropBoolean", -6044607335793014739L, -8346067935268483309L, 5274016881294255607L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294255607");
    b.version(2);
    // The property id passed here and the origin text must carry the same number.
    b.property("bool", 5274016881294255608L).type(PrimitiveTypeId.BOOLEAN).origin("5274016881294255608").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForPropInteger() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "PropInteger", -6044607335793014739L, -8346067935268483309L, 5274016881294255604L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294255604");
    b.version(2);
    // Same pattern as PropBoolean, typed as integer.
    b.property("int", 5274016881294255605L).type(PrimitiveTypeId.INTEGER).origin("5274016881294255605").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForPropString() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "PropString", -6044607335793014739L, -8346067935268483309L, 5274016881294246608L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294246608");
    b.version(2);
    // Same pattern, typed as string.
    b.property("str", 5274016881294246609L).type(PrimitiveTypeId.STRING).origin("5274016881294246609").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForRefBaseConcept() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "RefBaseConcept", -6044607335793014739L, -8346067935268483309L, 5274016881294263055L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263055");
    b.version(2);
    // A reference rather than a containment, so only optional is set. Ordered and multiple do not
    // apply, and the reference may stay unset.
    b.associate("base", 5274016881294263056L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).origin("5274016881294263056").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForRefNamed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "RefNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294263058L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263058");
    b.version(2);
    // Same target as ChildNamed's containment link, held as a reference instead of a child.
    b.associate("named", 5274016881294263059L).target(-3554657779850784990L, -7236703803128771572L, 1169194658468L).optional(true).origin("5274016881294263059").done();
    return b.create();
  }
}
