/*
 * Defines an intention that switches a CyvaNiaPartitionConcept attribute on a node on or off. The
 * factory lazily builds one executable and reuses it for every node. In execute, the executable
 * deletes the attribute when get finds it and otherwise creates a new one. Two runs in a row
 * restore the original node.
 */
package io.cyvania.mps.structure.attribute.intentions;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.intentions.AbstractIntentionDescriptor;
import jetbrains.mps.intentions.AbstractIntentionExecutable;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionDescriptor;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.openapi.intentions.Kind;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Toggles a CyvaNiaPartitionConcept attribute on the node: removes it if present, otherwise adds
 * one. Offered for index 1.
 */
public final class toggleCyvaNiaPartition_Intention extends AbstractIntentionDescriptor implements IntentionFactory {

  /**
   * Null until the first instances call, then reused for every later node and context.
   */
  private Collection<IntentionExecutable> myCachedExecutable;

  public toggleCyvaNiaPartition_Intention() {
    // The pointer combines a model reference with a node id, tying this intention to its declaring
    // node.
    super(Kind.NORMAL, false, new SNodePointer("r:c7f84ffe-e49c-4a02-9949-3e85531bdde1(io.cyvania.mps.structure.attribute.intentions)", "6461713321120959724"));
  }

  public String getPresentation() {
    return "toggleCyvaNiaPartition";
  }

  public boolean isSurroundWith() {
    return false;
  }

  public Collection<IntentionExecutable> instances(SNode node, EditorContext context) {
    if (myCachedExecutable == null) {
      // The executable holds no per-node state, so one cached instance serves all calls.
      myCachedExecutable = Collections.singletonList(new IntentionImplementation());
    }
    return myCachedExecutable;
  }

  final class IntentionImplementation extends AbstractIntentionExecutable {
    public IntentionImplementation() {
    }

    public String getDescription(final SNode node, final EditorContext editorContext) {
      return "Toggle CyvaNia Partition";
    }

    public void execute(final SNode node, final EditorContext editorContext) {
      // The attribute is looked up twice, once to test and again to get the node to delete. For
      // example, on a node without the attribute, get returns null and setNew adds one; the next
      // run finds it and deletes it.
      if (new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaPartitionConcept).get(node) != null) {
        SNodeOperations.deleteNode(new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaPartitionConcept).get(node));
      } else {
        // setNew creates a fresh partition attribute and places it on the node.
        new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaPartitionConcept).setNew(node);
      }
    }

    public boolean isApplicable(final SNode node, final EditorContext editorContext) {
      // Always true; availability comes only from the concept mapping in IntentionsDescriptor,
      // where this intention shares index 1 with the smart-reference adder.
      return true;
    }

    public IntentionDescriptor getDescriptor() {
      // Links the executable back to the enclosing factory.
      return toggleCyvaNiaPartition_Intention.this;
    }
  }

  /**
   * Holds the partition attribute concept, resolved once through MetaAdapterFactory from its ids
   * and qualified name.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept CyvaNiaPartitionConcept = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 6461713321120959620L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaPartitionConcept");
  }
}
