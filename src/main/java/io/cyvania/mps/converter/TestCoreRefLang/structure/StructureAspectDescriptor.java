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
 * Structure descriptor for the TestCoreRefLang concepts, built once in the constructor and looked
 * up by concept id through myIndexSwitch.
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
  /**
   * Every descriptor is built up front, so the lookups below only return stored instances. A new
   * concept needs a field here, an entry in getDescriptors and a case in getDescriptor.
   */
  public StructureAspectDescriptor() {
  }
  /**
   * The language id pair passed here is the same one used in the target() and parent() calls
   * below. Those concepts come from jetbrains.mps.lang.core, so it is reported as both extended
   * and aggregated.
   */
 @Override 
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // The core language is reported as both extended and aggregated. The same two longs appear as
    // the link targets and as EmptyNamed's parent.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    deps.aggregatedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
  /**
   * Holds the same ten descriptors that getDescriptor can return, so the two must change together.
   */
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
    // Each case number has to equal the index myIndexSwitch assigns to that concept. If the two
    // orders drift apart, an id resolves to the wrong descriptor. Any index outside 0 to 9 returns
    // null, hence @Nullable.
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
  /**
   * Uses the same index as getDescriptor, so the numbers it returns follow the case order above.
   */
  /*package*/int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }
  private static ConceptDescriptor createDescriptorForChildBaseConcept() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "ChildBaseConcept", -6044607335793014739L, -8346067935268483309L, 5274016881294263049L);
    // The first two longs are the language id and are shared by every concept here. The third is
    // the concept id, which also ends the origin string on the next lines.
    b.class_(false, false, false);
    // The part after the final slash repeats this concept's id. It must be kept in step if the id
    // changes.
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263049");
    b.version(2);
    // A containment link named base. Optional and not multiple, so a node holds zero or one such
    // child.
    // This is a single, optional containment, so a node holds at most one child under "base".
    // ChildBaseConcept and RefBaseConcept both target the same lang.core concept id.
    b.aggregate("base", 5274016881294263050L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).ordered(true).multiple(false).origin("5274016881294263050").done();
    return b.create();
  }
  private static ConceptDescriptor createDescriptorForChildNamed() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCoreRefLang", "ChildNamed", -6044607335793014739L, -8346067935268483309L, 5274016881294263052L);
    b.class_(false, false, false);
    b.origin("r:3aa80522-f200-442e-b2fa-4548c1197635(io.cyvania.mps.converter.TestCoreRefLang.structure)/5274016881294263052");
    b.version(2);
    // Same shape as ChildBaseConcept's link, but the target concept differs.
    // This is a single, optional containment. Its target concept id is the same one RefNamed
    // references and EmptyNamed uses as its parent.
    b.aggregate("named", 5274016881294263053L).target(-3554657779850784990L, -7236703803128771572L, 1169194658468L).optional(true).ordered(true).multiple(false).origin("5274016881294263053").done();
    return b.create();
  }
  /**
   * No parent() call is made here, so this descriptor is built exactly like EmptyNoExtends apart
   * from its name and id.
   */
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
    // This is the only concept in the file that declares a parent.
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
    // Each property id matches the number in its origin string, for example 5274016881294255608.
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
    // This is an optional reference rather than a containment, so the target node is not owned by
    // this one.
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
