/*
 * Describes one MPS language's structure to the runtime: a single concept with five properties,
 * plus two string datatypes whose values must match the pattern [a-zA-Z]*. Every descriptor is
 * built once, in field initializers, and then returned by the getters. Concept lookup by id goes
 * through a LanguageConceptSwitch that turns ids into int constants. reportDependencies declares
 * that the language extends jetbrains.mps.lang.core.
 */
package io.cyvania.mps.converter.TestCustomDatatype.structure;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.smodel.adapter.ids.MetaIdFactory;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptor;
import jetbrains.mps.smodel.runtime.ConstrainedStringDatatypeDescriptorImpl;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

public class StructureAspectDescriptor extends BaseStructureAspectDescriptor {

  /**
   * Built by a static method, so it does not depend on myIndexSwitch, which is initialized later
   * in declaration order.
   */
  final ConceptDescriptor myConceptTestCustomDatatype = createDescriptorForTestCustomDatatype();
  /**
   * The first two longs are the language id and are repeated in every id in this class. The third
   * is this datatype's own id, which the 'constr' property refers to.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeConstrainedStringDatatype = new ConstrainedStringDatatypeDescriptorImpl(1248652840808367494L, -6255057526098796186L, 6200568964418668890L, "ConstrainedStringDatatype", "r:08eaa476-65b0-4b32-8ec7-00f4738e2484(io.cyvania.mps.converter.TestCustomDatatype.structure)/6200568964418668890", "[a-zA-Z]*");
  /**
   * Uses the same pattern as the datatype above but has its own id, which 'keyedConstr' refers to.
   */
  final ConstrainedStringDatatypeDescriptor myCSDatatypeKeyedConstrainedStringDatatype = new ConstrainedStringDatatypeDescriptorImpl(1248652840808367494L, -6255057526098796186L, 5605122842172119202L, "KeyedConstrainedStringDatatype", "r:08eaa476-65b0-4b32-8ec7-00f4738e2484(io.cyvania.mps.converter.TestCustomDatatype.structure)/5605122842172119202", "[a-zA-Z]*");
  /**
   * Shared by getDescriptor and internalIndex, so both use the same index constants.
   */
  private final LanguageConceptSwitch myIndexSwitch = new LanguageConceptSwitch();

  public void reportDependencies(jetbrains.mps.smodel.runtime.StructureAspectDescriptor.Dependencies deps) {
    deps.extendedLanguage(-3554657779850784990L, -7236703803128771572L, "jetbrains.mps.lang.core");
  }

  public Collection<ConceptDescriptor> getDescriptors() {
    return Arrays.asList(myConceptTestCustomDatatype);
  }

  @Nullable
  public ConceptDescriptor getDescriptor(SConceptId id) {
    // Any id that does not belong to this language falls to the empty default and ends in a null
    // return rather than an exception.
    switch (myIndexSwitch.index(id)) {
      case LanguageConceptSwitch.TestCustomDatatype:
        return myConceptTestCustomDatatype;
      default:
    }
    return null;
  }

  public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
    return Arrays.asList(myCSDatatypeConstrainedStringDatatype,
      myCSDatatypeKeyedConstrainedStringDatatype
    );
  }

  /*package*/ int internalIndex(SAbstractConcept c) {
    return myIndexSwitch.index(c);
  }

  private static ConceptDescriptor createDescriptorForTestCustomDatatype() {
    ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("io.cyvania.mps.converter.TestCustomDatatype", "TestCustomDatatype", 1248652840808367494L, -6255057526098796186L, 6200568964418669084L);
    // All three class flags are passed as false.
    b.class_(false, false, false);
    b.origin("r:08eaa476-65b0-4b32-8ec7-00f4738e2484(io.cyvania.mps.converter.TestCustomDatatype.structure)/6200568964418669084");
    b.version(2);
    // Only 'str' uses a primitive type. The other four properties name a datatype by language id
    // plus datatype id. 'prim' and 'keyedPrim' share the id ending 083, while 'constr' and
    // 'keyedConstr' use the two constrained strings declared above.
    b.property("str", 6200568964418669085L).type(PrimitiveTypeId.STRING).origin("6200568964418669085").done();
    b.property("prim", 6200568964418669185L).type(MetaIdFactory.dataTypeId(1248652840808367494L, -6255057526098796186L, 6200568964418669083L)).origin("6200568964418669185").done();
    b.property("constr", 6200568964418669188L).type(MetaIdFactory.dataTypeId(1248652840808367494L, -6255057526098796186L, 6200568964418668890L)).origin("6200568964418669188").done();
    b.property("keyedPrim", 5605122842172119208L).type(MetaIdFactory.dataTypeId(1248652840808367494L, -6255057526098796186L, 6200568964418669083L)).origin("5605122842172119208").done();
    b.property("keyedConstr", 5605122842172119213L).type(MetaIdFactory.dataTypeId(1248652840808367494L, -6255057526098796186L, 5605122842172119202L)).origin("5605122842172119213").done();
    // Runs only once, while myConceptTestCustomDatatype is being initialized.
    return b.create();
  }
}
