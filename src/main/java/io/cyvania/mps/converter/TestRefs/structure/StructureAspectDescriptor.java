package io.cyvania.mps.converter.TestRefs.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/**
 * Declares the five concepts of this language together with their links, properties and
 * supertypes.
 * Builds the descriptors for the five TestRefs concepts. All of them share the language id pair
 * -6246383122172392728L / -8552641214997604702L and differ only in the third id.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {

  /**
   * The creators are static and never touch myIndexSwitch, so these initializers can run before it
   * in any order.
   */
  final ConceptDescriptor myConceptAChild = createDescriptorForAChild();
  final ConceptDescriptor myConceptAChildReference = createDescriptorForAChildReference();
  final ConceptDescriptor myConceptContainer = createDescriptorForContainer();
  final ConceptDescriptor myConceptNamedChild = createDescriptorForNamedChild();
  final ConceptDescriptor myConceptNumberedChild = createDescriptorForNumberedChild();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();
  
  @Override
  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    // Its two ids are the ones used by the parent calls in Container and NamedChild. Removing this
    // breaks that dependency.
    // The parent(...) calls in Container and NamedChild use this same id pair, so those
    // parents belong to the extended language.
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }
  
  public Collection<ConceptDescriptor> getDescriptors() {
    // The order follows index constants 0 to 4. Arrays.asList gives a fixed-size list, so add and
    // remove throw.
    // A new concept field must be listed here as well as in the switch of getDescriptor.
    return Arrays.asList(myConceptAChild, myConceptAChildReference, myConceptContainer, myConceptNamedChild, myConceptNumberedChild);
  }
  
  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Ids of other languages, and unknown ids, reach default and return null.
    // The case numbers must match the indices myIndexSwitch returns for each concept. An id it
    // does not map falls to default and yields null.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.AChild:
        return myConceptAChild;
      case LanguageConceptSwitch.AChildReference:
        return myConceptAChildReference;
      case LanguageConceptSwitch.Container:
        return myConceptContainer;
      case LanguageConceptSwitch.NamedChild:
        return myConceptNamedChild;
      case LanguageConceptSwitch.NumberedChild:
        return myConceptNumberedChild;
      default:
        return null;
    }
  }
  
  /**
   * Package-private so the presentation aspect can index by concept instead of by id.
   */
  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }
  
  private static ConceptDescriptor createDescriptorForAChild() {
    // Every descriptor repeats the language pair and its own concept id. That id must match
    // LanguageConceptSwitch and the suffix of the origin string.
    // AChild is the target of the links declared here but multiRefs, and NamedChild and
    // NumberedChild name it in super_.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "AChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719235L);
    b.class_(false, true, false);
    // The trailing number in each origin repeats the id passed to the builder, and the two
    // must stay equal. The link origins follow the same rule.
    b.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719235");
    b.version(3);
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForAChildReference() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "AChildReference", -6246383122172392728L, -8552641214997604702L, 6805868710578719305L);
    b.class_(false, false, false);
    b.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719305");
    b.version(3);
    // optional(false) makes aChild a mandatory reference. Each link's origin string repeats its
    // link id.
    // optional(false) makes aChild required, so every AChildReference must point to an AChild.
    b.associate("aChild", 6805868710578719306L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(false).origin("6805868710578719306").done();
    b.alias("->");
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForContainer() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "Container", -6246383122172392728L, -8552641214997604702L, 6805868710578699820L);
    b.class_(false, false, true);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578699820");
    b.version(3);
    // singleRef1 and singleRef2 are independent optional references, both targeting AChild.
    // Both single references are optional, so a Container may leave either or both unset.
    b.associate("singleRef1", 6805868710578719339L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(true).origin("6805868710578719339").done();
    b.associate("singleRef2", 6805868710578809307L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(true).origin("6805868710578809307").done();
    // Zero or more ordered AChild children. Subconcepts extending AChild, such as NamedChild and
    // NumberedChild, also fit here.
    // myChildren holds AChild nodes directly. multiRefs below holds AChildReference nodes
    // instead, which gives a many-valued reference expressed as child nodes.
    b.aggregate("myChildren", 6805868710578719334L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(true).ordered(true).multiple(true).origin("6805868710578719334").done();
    // Holds AChildReference nodes, so each list entry carries one mandatory reference to an
    // AChild.
    b.aggregate("multiRefs", 6805868710578719336L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719305L).optional(true).ordered(true).multiple(true).origin("6805868710578719336").done();
    b.alias("Container");
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForNamedChild() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "NamedChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719257L);
    b.class_(false, false, false);
    // super_ with AChild's ids makes this concept extend AChild, so it satisfies AChild-typed
    // links.
    b.super_(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L);
    b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
    b.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719257");
    b.version(3);
    b.alias("NamedChild");
    return b.create();
  }
  
  private static ConceptDescriptor createDescriptorForNumberedChild() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "NumberedChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719281L);
    b.class_(false, false, false);
    b.super_(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L);
    b.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719281");
    b.version(3);
    // number is the only property in this language and is typed as an integer.
    b.property("number", 6805868710578719303L).type(PrimitiveTypeId.INTEGER).origin("6805868710578719303").done();
    b.alias("NumberedChild");
    return b.create();
  }
  
}
