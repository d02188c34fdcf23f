/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.core.aspects.behaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import jetbrains.mps.core.aspects.behaviour.api.BHDescriptor;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.BehaviorAspectDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.model.SNode;

/** Finds behavior descriptors through the languages' behavior aspects and dispatches calls. */
public final class BehaviorRuntime {
  private static final Map<SAbstractConcept, List<SAbstractConcept>> ourHierarchies = new ConcurrentHashMap<SAbstractConcept, List<SAbstractConcept>>();

  private BehaviorRuntime() {
  }

  /** Runs the initialisers of the node's concept and all its super concepts, the most general first. */
  public static void initNode(SNode node) {
    List<SAbstractConcept> hierarchy = hierarchy(node.getConcept());
    for (int i = hierarchy.size() - 1; i >= 0; i--) {
      BHDescriptor descriptor = getDescriptor(hierarchy.get(i));
      if (descriptor != null) {
        descriptor.initConcept(node);
      }
    }
  }

  /** Calls the first non-abstract declaration of the method along the node's concept hierarchy. */
  public static <T> T invoke(SMethod<T> method, SNode node, Object... parameters) {
    if (node == null) {
      return null;
    }
    for (SAbstractConcept concept : hierarchy(node.getConcept())) {
      BHDescriptor descriptor = getDescriptor(concept);
      if (descriptor == null) {
        continue;
      }
      for (SMethod<?> declared : descriptor.getDeclaredMethods()) {
        if (declared.equals(method) && !declared.isAbstract()) {
          return descriptor.invokeSpecial(node, method, parameters);
        }
      }
    }
    throw new BHMethodNotFoundException(null, method);
  }

  /** The behavior of the concept, or null when it has none. */
  public static BHDescriptor getDescriptor(SAbstractConcept concept) {
    LanguageRuntime language = LanguageRegistry.getInstance().getLanguage(concept.getLanguage());
    BehaviorAspectDescriptor aspect = language == null ? null : language.getAspect(BehaviorAspectDescriptor.class);
    BHDescriptor descriptor = aspect == null ? null : aspect.getDescriptor(concept);
    if (descriptor == null && concept.equals(BaseConcept__BehaviorDescriptor.CONCEPT)) {
      return BaseConcept__BehaviorDescriptor.INSTANCE;
    }
    return descriptor;
  }

  /**
   * The concept, then (depth first) its super concept and interfaces; a concept reached twice is
   * kept at its last place, so it comes after all that extend it. BaseConcept is always last.
   */
  public static List<SAbstractConcept> hierarchy(SAbstractConcept concept) {
    return ourHierarchies.computeIfAbsent(concept, BehaviorRuntime::linearize);
  }

  private static List<SAbstractConcept> linearize(SAbstractConcept concept) {
    List<SAbstractConcept> all = new ArrayList<SAbstractConcept>();
    collect(concept, all);
    LinkedHashSet<SAbstractConcept> result = new LinkedHashSet<SAbstractConcept>();
    for (int i = all.size() - 1; i >= 0; i--) {
      result.add(all.get(i));
    }
    List<SAbstractConcept> ordered = new ArrayList<SAbstractConcept>(result);
    Collections.reverse(ordered);
    ordered.remove(BaseConcept__BehaviorDescriptor.CONCEPT);
    ordered.add(BaseConcept__BehaviorDescriptor.CONCEPT);
    return ordered;
  }

  private static void collect(SAbstractConcept concept, List<SAbstractConcept> result) {
    if (concept == null) {
      return;
    }
    result.add(concept);
    Iterable<SInterfaceConcept> interfaces = null;
    if (concept instanceof SConcept) {
      collect(((SConcept) concept).getSuperConcept(), result);
      interfaces = ((SConcept) concept).getSuperInterfaces();
    } else if (concept instanceof SInterfaceConcept) {
      interfaces = ((SInterfaceConcept) concept).getSuperInterfaces();
    }
    if (interfaces != null) {
      for (SInterfaceConcept i : interfaces) {
        collect(i, result);
      }
    }
  }
}
