/*
 * Defines an intention that deletes the node it is invoked on, with a menu label built from that
 * node's concept alias. The factory creates one executable lazily and reuses it. The executable
 * performs the deletion in execute and reports the factory through getDescriptor.
 */
package io.cyvania.mps.structure.attribute.intentions;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.intentions.AbstractIntentionDescriptor;
import jetbrains.mps.intentions.AbstractIntentionExecutable;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SConceptOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionDescriptor;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.openapi.intentions.Kind;
import jetbrains.mps.smodel.SNodePointer;

import org.jetbrains.mps.openapi.model.SNode;

/**
 * Deletes the node it is invoked on. IntentionsDescriptor offers it for index 0, a concept in the
 * same language as the CyvaNia attribute concepts.
 */
public final class removeCyvaNiaAttribute_Intention extends AbstractIntentionDescriptor implements IntentionFactory {

  /**
   * Null until the first instances call, then shared by every later call.
   */
  private Collection<IntentionExecutable> myCachedExecutable;

  public removeCyvaNiaAttribute_Intention() {
    // The pointer combines a model reference with a node id, tying this intention to its declaring
    // node.
    super(Kind.NORMAL, false, new SNodePointer("r:c7f84ffe-e49c-4a02-9949-3e85531bdde1(io.cyvania.mps.structure.attribute.intentions)", "6461713321117565539"));
  }

  public String getPresentation() {
    return "removeCyvaNiaAttribute";
  }

  public boolean isSurroundWith() {
    return false;
  }

  public Collection<IntentionExecutable> instances(SNode node, EditorContext context) {
    // The executable holds no per-node state, so one cached instance can serve any node and
    // context.
    if (myCachedExecutable == null) {
      myCachedExecutable = Collections.singletonList(new IntentionImplementation());
    }
    return myCachedExecutable;
  }

  final class IntentionImplementation extends AbstractIntentionExecutable {
    public IntentionImplementation() {
    }

    public String getDescription(final SNode node, final EditorContext editorContext) {
      // The label follows the node's concept, so the same intention reads differently for each
      // concept it is offered on.
      return "Remove " + SConceptOperations.conceptAlias(SNodeOperations.getConcept(node));
    }

    public void execute(final SNode node, final EditorContext editorContext) {
      // Removes the node itself, not an attribute attached to it.
      SNodeOperations.deleteNode(node);
    }

    public boolean isApplicable(final SNode node, final EditorContext editorContext) {
      // Always true; where this intention is offered depends only on the concept mapping in
      // IntentionsDescriptor.
      return true;
    }

    public IntentionDescriptor getDescriptor() {
      // Links the executable back to the enclosing factory.
      return removeCyvaNiaAttribute_Intention.this;
    }
  }
}
