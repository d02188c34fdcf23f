/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.typesystem.runtime;

import java.util.Set;
import jetbrains.mps.smodel.runtime.ILanguageAspect;

/** The typesystem aspect of a language. */
public interface IHelginsDescriptor extends ILanguageAspect {
  Set<NonTypesystemRule_Runtime> getNonTypesystemRules();
}
