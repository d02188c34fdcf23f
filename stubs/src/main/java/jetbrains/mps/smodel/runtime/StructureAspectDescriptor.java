/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import java.util.Collection;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

public interface StructureAspectDescriptor extends ILanguageAspect {
  Collection<ConceptDescriptor> getDescriptors();

  /** null when the concept is not one of this language's */
  ConceptDescriptor getDescriptor(SConceptId id);

  Collection<DataTypeDescriptor> getDataTypeDescriptors();

  void reportDependencies(Dependencies deps);

  /** Receives the languages a structure depends on. */
  interface Dependencies {
    void extendedLanguage(long high, long low, String name);

    void aggregatedLanguage(long high, long low, String name);
  }
}
