/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.test;

import java.util.Collection;
import java.util.Collections;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

/** jetbrains.mps.lang.test as far as the project names it: AssertMatch with its before and after nodes. */
public class Language extends LanguageRuntime {
  static final long HIGH = -8825571760360698496L;
  static final long LOW = -7431307307277756308L;
  private final SLanguageId myId = new SLanguageId(HIGH, LOW);

  public String getNamespace() {
    return "jetbrains.mps.lang.test";
  }

  public SLanguageId getId() {
    return myId;
  }

  public int getVersion() {
    return 0;
  }

  /**
   * Only the structure aspect is built in this stub, so any other aspect class gives null, unlike
   * the MPS language, which also supplies further aspects such as its editor and behavior.
   */
  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    return aspectClass == StructureAspectDescriptor.class ? aspectClass.cast(new Structure()) : null;
  }

  static final class Structure extends BaseStructureAspectDescriptor {
    private final ConceptDescriptor myAssertMatch = assertMatch();

    public Collection<ConceptDescriptor> getDescriptors() {
      return Collections.singletonList(myAssertMatch);
    }

    private static ConceptDescriptor assertMatch() {
      ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("jetbrains.mps.lang.test", "AssertMatch", HIGH, LOW, 1211979288880L);
      b.class_(false, false, false);
      b.aggregate("before", 1211979305365L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).multiple(true).done();
      b.aggregate("after", 1211979322383L).target(-3554657779850784990L, -7236703803128771572L, 1133920641626L).optional(true).multiple(true).done();
      return b.create();
    }
  }
}
