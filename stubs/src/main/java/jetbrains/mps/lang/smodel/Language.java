/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel;

import java.util.Arrays;
import java.util.Collection;
import jetbrains.mps.smodel.adapter.ids.PrimitiveTypeId;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BaseStructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import jetbrains.mps.smodel.runtime.impl.ConceptDescriptorBuilder2;

/** jetbrains.mps.lang.smodel as far as the project names it: LanguageIdentity and LanguageId with its namespace and languageId. */
public class Language extends LanguageRuntime {
  static final long HIGH = 8675788371017092295L;
  static final long LOW = -9098312342032910879L;
  private final SLanguageId myId = new SLanguageId(HIGH, LOW);

  public String getNamespace() {
    return "jetbrains.mps.lang.smodel";
  }

  public SLanguageId getId() {
    return myId;
  }

  public int getVersion() {
    return 0;
  }

  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    return aspectClass == StructureAspectDescriptor.class ? aspectClass.cast(new Structure()) : null;
  }

  static final class Structure extends BaseStructureAspectDescriptor {
    private final ConceptDescriptor myLanguageIdentity = languageIdentity();
    private final ConceptDescriptor myLanguageId = languageId();

    public Collection<ConceptDescriptor> getDescriptors() {
      return Arrays.asList(myLanguageIdentity, myLanguageId);
    }

    /** the target of the converter language's "languages" children */
    private static ConceptDescriptor languageIdentity() {
      ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("jetbrains.mps.lang.smodel", "LanguageIdentity", HIGH, LOW, 3542851458883437336L);
      b.class_(false, true, false);
      return b.create();
    }

    /** a language named by its UUID text and its namespace */
    private static ConceptDescriptor languageId() {
      ConceptDescriptorBuilder2 b = new ConceptDescriptorBuilder2("jetbrains.mps.lang.smodel", "LanguageId", HIGH, LOW, 3542851458883438784L);
      b.class_(false, false, false);
      b.super_(HIGH, LOW, 3542851458883437336L);
      b.property("namespace", 3542851458883439831L).type(PrimitiveTypeId.STRING).done();
      b.property("languageId", 3542851458883439832L).type(PrimitiveTypeId.STRING).done();
      return b.create();
    }
  }
}
