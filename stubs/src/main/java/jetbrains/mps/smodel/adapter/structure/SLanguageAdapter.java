/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.adapter.ids.SLanguageId;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SLanguage;

public class SLanguageAdapter implements SLanguage {
  private final SLanguageId myId;
  private final String myName;

  public SLanguageAdapter(SLanguageId id, String name) {
    myId = id;
    myName = name;
  }

  /** null when the language is not loaded */
  public LanguageRuntime getLanguageRuntime() {
    return LanguageRegistry.getInstance().getLanguage(myId);
  }

  public SLanguageId getId() {
    return myId;
  }

  public String getQualifiedName() {
    LanguageRuntime r = getLanguageRuntime();
    return r != null ? r.getNamespace() : myName != null ? myName : LanguageRegistry.getInstance().getName(myId);
  }

  /** -1 when the language is not loaded */
  public int getLanguageVersion() {
    LanguageRuntime r = getLanguageRuntime();
    return r != null ? r.getVersion() : -1;
  }

  public Iterable<SAbstractConcept> getConcepts() {
    List<SAbstractConcept> result = new ArrayList<>();
    LanguageRuntime r = getLanguageRuntime();
    StructureAspectDescriptor structure = r == null ? null : r.getAspect(StructureAspectDescriptor.class);
    if (structure != null) {
      for (ConceptDescriptor d : structure.getDescriptors()) {
        result.add(ConceptRegistry.byId(d.getId()));
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SLanguageAdapter && ((SLanguageAdapter) o).myId.equals(myId);
  }

  @Override
  public int hashCode() {
    return myId.hashCode();
  }

  @Override
  public String toString() {
    return getQualifiedName();
  }
}
