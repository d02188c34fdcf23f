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
 * Builds the descriptors for the five TestRefs concepts. All of them share the language id pair
 * -6246383122172392728L / -8552641214997604702L and differ only in the third id.
 */
public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {

    final ConceptDescriptor myConceptAChild = createDescriptorForAChild();
    final ConceptDescriptor myConceptAChildReference = createDescriptorForAChildReference();
    final ConceptDescriptor myConceptContainer = createDescriptorForContainer();
    final ConceptDescriptor myConceptNamedChild = createDescriptorForNamedChild();
    final ConceptDescriptor myConceptNumberedChild = createDescriptorForNumberedChild();
    private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

    public StructureAspectDescriptor() {
    }

    public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
        // The parent(...) calls in Container and NamedChild use this same id pair, so those
        // parents belong to the extended language.
        deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    }

    public Collection<ConceptDescriptor> getDescriptors() {
        // A new concept field must be listed here as well as in the switch of getDescriptor.
        return Arrays.asList(this.myConceptAChild, this.myConceptAChildReference, this.myConceptContainer, this.myConceptNamedChild, this.myConceptNumberedChild);
    }

    @Nullable
    public ConceptDescriptor getDescriptor(SConceptId id) {
        // The case numbers must match the indices myIndexSwitch returns for each concept. An id it
        // does not map falls to default and yields null.
        switch(this.myIndexSwitch.index(id)) {
            case 0:
                return this.myConceptAChild;
            case 1:
                return this.myConceptAChildReference;
            case 2:
                return this.myConceptContainer;
            case 3:
                return this.myConceptNamedChild;
            case 4:
                return this.myConceptNumberedChild;
            default:
                return null;
        }
    }

    int internalIndex(SAbstractConcept concept) {
        return this.myIndexSwitch.index(concept);
    }

    private static ConceptDescriptor createDescriptorForAChild() {
        // AChild is the target of every link declared here, and NamedChild and NumberedChild name
        // it in super_.
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "AChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719235L);
        builder.class_(false, true, false);
        // The trailing number in each origin repeats the id passed to the builder, and the two
        // must stay equal. The link origins follow the same rule.
        builder.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719235");
        builder.version(2);
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForAChildReference() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "AChildReference", -6246383122172392728L, -8552641214997604702L, 6805868710578719305L);
        builder.class_(false, false, false);
        builder.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719305");
        builder.version(2);
        // optional(false) makes aChild required, so every AChildReference must point to an AChild.
        builder.associate("aChild", 6805868710578719306L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(false).origin("6805868710578719306").done();
        builder.alias("->");
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForContainer() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "Container", -6246383122172392728L, -8552641214997604702L, 6805868710578699820L);
        builder.class_(false, false, true);
        builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
        builder.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578699820");
        builder.version(2);
        // Both single references are optional, so a Container may leave either or both unset.
        builder.associate("singleRef1", 6805868710578719339L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(true).origin("6805868710578719339").done();
        builder.associate("singleRef2", 6805868710578809307L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(true).origin("6805868710578809307").done();
        // myChildren holds AChild nodes directly. multiRefs below holds AChildReference nodes
        // instead, which gives a many-valued reference expressed as child nodes.
        builder.aggregate("myChildren", 6805868710578719334L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719235L).optional(true).ordered(true).multiple(true).origin("6805868710578719334").done();
        builder.aggregate("multiRefs", 6805868710578719336L).target(-6246383122172392728L, -8552641214997604702L, 6805868710578719305L).optional(true).ordered(true).multiple(true).origin("6805868710578719336").done();
        builder.alias("Container");
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForNamedChild() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "NamedChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719257L);
        builder.class_(false, false, false);
        builder.super_("io.cyvania.mps.converter.TestRefs.structure.AChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719235L);
        builder.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
        builder.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719257");
        builder.version(2);
        builder.alias("NamedChild");
        return builder.create();
    }

    private static ConceptDescriptor createDescriptorForNumberedChild() {
        ConceptDescriptorBuilder2 builder = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestRefs", "NumberedChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719281L);
        builder.class_(false, false, false);
        builder.super_("io.cyvania.mps.converter.TestRefs.structure.AChild", -6246383122172392728L, -8552641214997604702L, 6805868710578719235L);
        builder.origin("r:542c2d4a-8ce7-478f-adb3-a12ff0934381(io.cyvania.mps.converter.TestRefs.structure)/6805868710578719281");
        builder.version(2);
        builder.property("number", 6805868710578719303L).type(PrimitiveTypeId.INTEGER).origin("6805868710578719303").done();
        builder.alias("NumberedChild");
        return builder.create();
    }
}
