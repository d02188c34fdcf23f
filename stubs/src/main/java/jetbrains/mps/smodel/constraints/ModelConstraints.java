/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.constraints;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import jetbrains.mps.core.aspects.behaviour.BehaviorRuntime;
import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.scope.ListScope;
import jetbrains.mps.scope.Scope;
import jetbrains.mps.smodel.SRepositoryImpl;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConstraintsAspectDescriptor;
import jetbrains.mps.smodel.runtime.ConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.PropertyConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsContext;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceScopeProvider;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * The constraints aspects applied to nodes. A concept's constraints hold for its sub-concepts too:
 * the most specific concept (then super concepts and interfaces) that constrains a feature wins.
 */
public final class ModelConstraints {
  private static final Map<SAbstractConcept, ConstraintsDescriptor> ourDescriptors = new ConcurrentHashMap<>();
  private static final ConstraintsDescriptor NONE = new ConstraintsDescriptor() {
    public PropertyConstraintsDescriptor getProperty(SProperty property) {
      return null;
    }

    public ReferenceConstraintsDescriptor getReference(SReferenceLink link) {
      return null;
    }
  };

  private ModelConstraints() {
  }

  /** the value of a property as the node's concept gives it: what a getter computes, else the stored text */
  public static String getPropertyValue(SNode node, SProperty property) {
    for (SAbstractConcept concept : BehaviorRuntime.hierarchy(node.getConcept())) {
      PropertyConstraintsDescriptor descriptor = getConstraints(concept).getProperty(property);
      if (descriptor != null && descriptor.isGetterDefined()) {
        Object value = descriptor.getValue(node);
        if (value == null || value instanceof String) {
          return (String) value;
        }
        return property.getType().toString(value);
      }
    }
    return node.getProperty(property);
  }

  /**
   * The scope of the node's reference link: the one its concept's constraints give, else every node
   * of the link's target concept in the repository, named by name (or, without one, by the behavior's presentation).
   */
  public static Scope getReferenceScope(final SNode node, final SReferenceLink link) {
    for (SAbstractConcept concept : BehaviorRuntime.hierarchy(node.getConcept())) {
      ReferenceConstraintsDescriptor descriptor = getConstraints(concept).getReference(link);
      ReferenceScopeProvider provider = descriptor == null ? null : descriptor.getScopeProvider();
      if (provider != null) {
        return provider.createScope(new ReferenceConstraintsContext() {
          public SNode getContextNode() {
            return node;
          }
        });
      }
    }
    SModel model = node.getModel();
    SRepository repository = model == null || model.getRepository() == null ? SRepositoryImpl.getInstance() : model.getRepository();
    List<SNode> candidates = new ArrayList<>();
    for (SModel m : repository.getModels()) {
      for (SNode root : m.getRootNodes()) {
        collectInstances(root, link.getTargetConcept(), candidates);
      }
    }
    return new ListScope(candidates) {
      public String getName(SNode child) {
        return child.getName() != null ? child.getName() : BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(child);
      }
    };
  }

  private static void collectInstances(SNode node, SAbstractConcept concept, List<SNode> result) {
    if (node.getConcept().isSubConceptOf(concept)) {
      result.add(node);
    }
    for (SNode child : node.getChildren()) {
      collectInstances(child, concept, result);
    }
  }

  /** the constraints the concept's language declares for exactly this concept */
  private static ConstraintsDescriptor getConstraints(SAbstractConcept concept) {
    return ourDescriptors.computeIfAbsent(concept, c -> {
      LanguageRuntime language = LanguageRegistry.getInstance().getLanguage(c.getLanguage());
      ConstraintsAspectDescriptor aspect = language == null ? null : language.getAspect(ConstraintsAspectDescriptor.class);
      ConstraintsDescriptor descriptor = aspect == null ? null : aspect.getConstraints(c);
      return descriptor == null ? NONE : descriptor;
    });
  }
}
