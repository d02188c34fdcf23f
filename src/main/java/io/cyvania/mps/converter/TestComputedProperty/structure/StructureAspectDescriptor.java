/*
 * Describes the language's single concept, ComputedProp, and resolves concept ids and concepts to
 * it through a LanguageConceptSwitch. The descriptor is built once per instance by a static
 * factory and shared by getDescriptors and getDescriptor. internalIndex exposes the switch so
 * ConceptPresentationAspectImpl can match against the same case constants. Dependencies report
 * jetbrains.mps.lang.core as the extended language, whose id pair is also the parent concept's.
 */
package io.cyvania.mps.converter.TestComputedProperty.structure;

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
     * Built during field initialization, before myIndexSwitch is set; this is fine because the
     * factory is static and never touches the switch.
     */
    final ConceptDescriptor myConceptComputedProp = createDescriptorForComputedProp();
    private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

    @Override
    public void reportDependencies(StructureAspectDescriptor.Dependencies deps) {
        deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
    }

    /**
     * Wraps the single descriptor in a fixed-size list, so callers cannot add or remove entries.
     */
    public Collection<ConceptDescriptor> getDescriptors() {
        return Arrays.asList(myConceptComputedProp);
    }

    @Nullable
    public ConceptDescriptor getDescriptor(SConceptId id) {
        // Any id that does not index to ComputedProp yields null.
        switch (myIndexSwitch.index(id)) {
            case LanguageConceptSwitch.ComputedProp:
                return myConceptComputedProp;
            default:
                return null;
        }
    }

    /**
     * ConceptPresentationAspectImpl switches on this result against LanguageConceptSwitch
     * constants, so both classes depend on this same switch instance's numbering.
     */
    int internalIndex(final SAbstractConcept c) {
        return myIndexSwitch.index(c);
    }

    private static ConceptDescriptor createDescriptorForComputedProp() {
        ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestComputedProperty", "ComputedProp", 6951621183005345890L, -6777925717862892690L, 431394310313282270L);
        b.class_(false, false, true);
        // The parent's id pair matches the language reported in reportDependencies, and the name
        // property handled in ComputedProp_Constraints comes from this parent.
        b.parent(-3554657779850784990L, -7236703803128771572L, 1169194658468L);
        b.origin("r:f5b37142-014c-4825-baf0-61eb10e09f8d(io.cyvania.mps.converter.TestComputedProperty.structure)/431394310313282270");
        b.version(3);
        // Each property id here must equal the matching PROPS handle in ComputedProp_Constraints;
        // the three unconputed properties have no handle there and so no computed value.
        b.property("unconputedOptional", 431394310313282273L).type(PrimitiveTypeId.STRING).origin("431394310313282273").done();
        b.property("unconputedRequired", 431394310317817656L).type(PrimitiveTypeId.STRING).origin("431394310317817656").done();
        b.property("unconputedUndefined", 431394310317817668L).type(PrimitiveTypeId.STRING).origin("431394310317817668").done();
        b.property("computedStringOptional", 431394310313282275L).type(PrimitiveTypeId.STRING).origin("431394310313282275").done();
        b.property("computedStringRequired", 431394310317817688L).type(PrimitiveTypeId.STRING).origin("431394310317817688").done();
        b.property("computedStringUndefined", 431394310317817706L).type(PrimitiveTypeId.STRING).origin("431394310317817706").done();
        b.property("computedIntOptional", 431394310313282278L).type(PrimitiveTypeId.INTEGER).origin("431394310313282278").done();
        b.property("computedIntRequired", 431394310317817766L).type(PrimitiveTypeId.INTEGER).origin("431394310317817766").done();
        b.property("computedIntUndefined", 431394310317817788L).type(PrimitiveTypeId.INTEGER).origin("431394310317817788").done();
        b.property("computedBooleanOptional", 431394310313282282L).type(PrimitiveTypeId.BOOLEAN).origin("431394310313282282").done();
        b.property("computedBooleanRequired", 431394310317817812L).type(PrimitiveTypeId.BOOLEAN).origin("431394310317817812").done();
        b.property("computedBooleanUndefined", 431394310317817838L).type(PrimitiveTypeId.BOOLEAN).origin("431394310317817838").done();
        return b.create();
    }
}
