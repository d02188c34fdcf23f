/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.structure;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ILanguageAspect;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;

/** MPS's structure language, as far as the project and its tests name it. */
public class Language extends LanguageRuntime {
  private final SLanguageId myId = SLanguageId.deserialize("c72da2b9-7cce-4447-8389-f407dc1158b7");

  public String getNamespace() {
    return "jetbrains.mps.lang.structure";
  }

  public int getVersion() {
    return 0;
  }

  public SLanguageId getId() {
    return myId;
  }

  protected <T extends ILanguageAspect> T createAspect(Class<T> aspectClass) {
    if (aspectClass == StructureAspectDescriptor.class) {
      return aspectClass.cast(new jetbrains.mps.lang.structure.structure.StructureAspectDescriptor());
    }
    return null;
  }
}
