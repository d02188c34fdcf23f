/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.core;

import java.util.Arrays;
import java.util.Collection;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.PrimitiveDataTypeDescriptor;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;

/** jetbrains.mps.lang.core as far as the project names it: BaseConcept, INamedConcept, NodeAttribute, the primitive types. */
public class Language extends LanguageRuntime {
  static final long HIGH = -3554657779850784990L;
  static final long LOW = -7236703803128771572L;
  static final String MODEL = "r:00000000-0000-4000-0000-011c89590288(jetbrains.mps.lang.core.structure)/";
  private final SLanguageId myId = new SLanguageId(HIGH, LOW);

  public String getNamespace() {
    return "jetbrains.mps.lang.core";
  }

  public SLanguageId getId() {
    return myId;
  }

  public int getVersion() {
    return 0;
  }

  /**
   * Only the structure aspect exists in this stub; any other aspect class gives null, while MPS's
   * lang.core also supplies aspects such as behavior and constraints.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    return aspectClass == StructureAspectDescriptor.class ? aspectClass.cast(new Structure()) : null;
  }

  static final class Structure extends BaseStructureAspectDescriptor {
    private final ConceptDescriptor myBaseConcept = baseConcept();
    private final ConceptDescriptor myINamedConcept = namedConcept();
    private final ConceptDescriptor myNodeAttribute = nodeAttribute();

    /**
     * Three concepts only, with fewer members than in MPS's lang.core; for instance NodeAttribute
     * gets no super-concept here, while in MPS it extends Attribute.
     */
    public Collection<ConceptDescriptor> getDescriptors() {
      return Arrays.asList(myBaseConcept, myINamedConcept, myNodeAttribute);
    }

    @Override
    public Collection<DataTypeDescriptor> getDataTypeDescriptors() {
      return Arrays.asList(primitive(PrimitiveTypeId.STRING, "string"), primitive(PrimitiveTypeId.INTEGER, "integer"), primitive(PrimitiveTypeId.BOOLEAN, "boolean"));
    }

    private static DataTypeDescriptor primitive(SDataTypeId id, String name) {
      return new PrimitiveDataTypeDescriptor(id, name, MODEL + id.getIdValue());
    }

    private static ConceptDescriptor baseConcept() {
      ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("jetbrains.mps.lang.core", "BaseConcept", HIGH, LOW, 1133920641626L);
      b.class_(false, false, false);
      b.origin(MODEL + "1133920641626");
      // node attributes are the children in this link
      b.aggregate("smodelAttribute", 5169995583184591170L).target(HIGH, LOW, 3364660638048049748L).optional(true).multiple(true).done();
      return b.create();
    }

    private static ConceptDescriptor namedConcept() {
      ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("jetbrains.mps.lang.core", "INamedConcept", HIGH, LOW, 1169194658468L);
      b.interface_();
      b.origin(MODEL + "1169194658468");
      b.property("name", 1169194664001L).type(PrimitiveTypeId.STRING).done();
      return b.create();
    }

    private static ConceptDescriptor nodeAttribute() {
      ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("jetbrains.mps.lang.core", "NodeAttribute", HIGH, LOW, 3364660638048049748L);
      b.class_(false, true, false);
      b.origin(MODEL + "3364660638048049748");
      return b.create();
    }
  }
}
