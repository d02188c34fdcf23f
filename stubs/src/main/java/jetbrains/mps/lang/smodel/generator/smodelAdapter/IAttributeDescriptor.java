/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.lang.smodel.generator.smodelAdapter;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.core.aspects.behaviour.BehaviorRuntime;
import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.model.SNode;

/** Attributes of a node: its children in lang.core BaseConcept's smodelAttribute link. */
public interface IAttributeDescriptor {
  SContainmentLink SMODEL_ATTRIBUTE = MetaAdapterFactory.getContainmentLink(-3554657779850784990L, -7236703803128771572L, 1133920641626L, 5169995583184591170L, "smodelAttribute");

  /** The node attributes of one concept. */
  class NodeAttribute implements IAttributeDescriptor {
    private final SConcept myConcept;

    public NodeAttribute(SConcept attributeConcept) {
      myConcept = attributeConcept;
    }

    /** the first attribute of the concept, or null */
    public SNode get(SNode node) {
      List<SNode> all = list(node);
      return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T extends SNode> List<T> list(SNode node) {
      List<T> result = new ArrayList<>();
      if (node != null) {
        for (SNode a : node.getChildren(SMODEL_ATTRIBUTE)) {
          if (SNodeOperations.isInstanceOf(a, myConcept)) {
            result.add((T) a);
          }
        }
      }
      return result;
    }

    /** replaces the attributes of the concept by one new attribute */
    public SNode setNew(SNode node) {
      for (SNode a : list(node)) {
        node.removeChild(a);
      }
      return addNew(node);
    }

    /** adds a new attribute of the concept, initialised by its behavior */
    public SNode addNew(SNode node) {
      SNode attribute = new SNodeImpl(myConcept);
      BehaviorRuntime.initNode(attribute);
      node.addChild(SMODEL_ATTRIBUTE, attribute);
      return attribute;
    }
  }
}
