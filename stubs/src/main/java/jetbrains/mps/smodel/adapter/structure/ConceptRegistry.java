/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.DataTypeDescriptor;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;

/** Every concept and data type the loaded languages declare, from their structure aspects. */
public final class ConceptRegistry {
  private static ConceptRegistry ourInstance;
  private static boolean ourBuilding;

  private final Map<SConceptId, ConceptDescriptor> myConcepts = new LinkedHashMap<>();
  private final Map<String, SConceptId> myByName = new HashMap<>();
  private final Map<SDataTypeId, DataTypeDescriptor> myDataTypes = new LinkedHashMap<>();

  private ConceptRegistry() {
  }

  private static synchronized ConceptRegistry get() {
    if (ourInstance == null) {
      if (ourBuilding) {
        throw new IllegalStateException("concepts asked for while the languages load");
      }
      ourBuilding = true;
      try {
        ConceptRegistry registry = new ConceptRegistry();
        for (LanguageRuntime language : LanguageRegistry.getInstance().getAvailableLanguages()) {
          StructureAspectDescriptor structure = language.getAspect(StructureAspectDescriptor.class);
          if (structure == null) {
            continue;
          }
          for (ConceptDescriptor d : structure.getDescriptors()) {
            registry.myConcepts.put(d.getId(), d);
            registry.myByName.put(d.getConceptFqName(), d.getId());
          }
          for (DataTypeDescriptor d : structure.getDataTypeDescriptors()) {
            registry.myDataTypes.put(d.getId(), d);
          }
        }
        ourInstance = registry;
      } finally {
        ourBuilding = false;
      }
    }
    return ourInstance;
  }

  /** null when no loaded language declares a concept of this qualified name */
  public static SAbstractConcept byQualifiedName(String qualifiedName) {
    SConceptId id = get().myByName.get(qualifiedName);
    return id == null ? null : byId(id);
  }

  /** the concept or interface of this id; an unknown id gives a concept adapter that is not valid */
  public static SAbstractConcept byId(SConceptId id) {
    ConceptDescriptor d = descriptor(id);
    if (d != null && d.isInterfaceConcept()) {
      return new SInterfaceConceptAdapter(id, d.getConceptFqName());
    }
    return new SConceptAdapter(id, d == null ? null : d.getConceptFqName());
  }

  public static Collection<SAbstractConcept> all() {
    List<SAbstractConcept> result = new ArrayList<>();
    for (SConceptId id : get().myConcepts.keySet()) {
      result.add(byId(id));
    }
    return result;
  }

  /** null for a concept no loaded language declares */
  public static ConceptDescriptor descriptor(SConceptId id) {
    return get().myConcepts.get(id);
  }

  /** null for a data type no loaded language declares */
  public static DataTypeDescriptor dataType(SDataTypeId id) {
    return get().myDataTypes.get(id);
  }
}
