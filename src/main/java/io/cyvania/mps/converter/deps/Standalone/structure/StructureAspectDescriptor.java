/*
 * Declares the language structure: three concept descriptors and one enumeration, each built once
 * per instance in field initializers. Lookups by concept id go through the concept switch.
 * getDescriptors lists the concepts, getDataTypeDescriptors lists the enumeration, and
 * internalIndex exposes the switch to the presentation aspect in this package. Each static builder
 * method sets the concept's name, ids, origin and version, plus any property or child link.
 */
package io.cyvania.mps.converter.deps.Standalone.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.EnumerationDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {
  /**
   * Field initializers run in declaration order before the empty constructor body. The builders
   * are static and read no fields, so this order carries no dependency.
   */
  final ConceptDescriptor myConceptStandaloneContent = createDescriptorForStandaloneContent();
  final ConceptDescriptor myConceptStandalonePartition = createDescriptorForStandalonePartition();
  final ConceptDescriptor myConceptStandaloneUnrefConcept = createDescriptorForStandaloneUnrefConcept();
  final EnumerationDescriptor myEnumerationStandaloneEnum = new EnumerationDescriptor_StandaloneEnum();
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public StructureAspectDescriptor() {
  }

  @Override
  public void reportDependencies(Dependencies deps) {
  }

  @Override
  public Collection<ConceptDescriptor> getDescriptors() {
    // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
    return Arrays.asList(this.myConceptStandaloneContent, this.myConceptStandalonePartition, this.myConceptStandaloneUnrefConcept);
  }

  @Nullable
  @Override
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // An id the switch matches to none of the three constants skips every case and reaches the
    // null return.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.StandaloneContent:
        return myConceptStandaloneContent;
      case LanguageConceptSwitch.StandalonePartition:
        return myConceptStandalonePartition;
      case LanguageConceptSwitch.StandaloneUnrefConcept:
        return myConceptStandaloneUnrefConcept;
    }
    return null;
  }

  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(new DataTypeDescriptor[]{myEnumerationStandaloneEnum});
  }

  int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForStandaloneContent() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.Standalone", "StandaloneContent", -5982694731020546937L, -9005844511939925832L, 5735348108768216977L);
    b.class_(false, false, false);
    b.origin("r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768216977");
    b.version(3);
    // Declares a single string-typed property named desc, with its own property id and origin.
    b.property("desc", 5735348108768217029L).type(PrimitiveTypeId.STRING).origin("5735348108768217029").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForStandalonePartition() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.Standalone", "StandalonePartition", -5982694731020546937L, -9005844511939925832L, 5735348108768159218L);
    // This concept differs from the other two only in its third class_ flag being true.
    b.class_(false, false, true);
    b.origin("r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768159218");
    b.version(3);
    // The content child link targets StandaloneContent, since its three longs equal that concept's
    // ids above, and the link is declared optional, ordered and multiple.
    b.aggregate("content", 5735348108768217082L).target(-5982694731020546937L, -9005844511939925832L, 5735348108768216977L).optional(true).ordered(true).multiple(true).origin("5735348108768217082").done();
    return b.create();
  }

  private static ConceptDescriptor createDescriptorForStandaloneUnrefConcept() {
    // Declares no properties or links, only name, ids, origin and version.
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.deps.Standalone", "StandaloneUnrefConcept", -5982694731020546937L, -9005844511939925832L, 5735348108768217237L);
    b.class_(false, false, false);
    b.origin("r:f4f3305a-8fd8-469a-9ea6-549399436e95(io.cyvania.mps.converter.deps.Standalone.structure)/5735348108768217237");
    b.version(3);
    return b.create();
  }
}
