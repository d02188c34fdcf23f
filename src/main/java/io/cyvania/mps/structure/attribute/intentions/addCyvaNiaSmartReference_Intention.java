/*
 * Defines an intention that attaches a new CyvaNiaSmartReference attribute to whichever node it is
 * invoked on. The factory hands the editor one lazily built executable. That executable adds the
 * attribute in execute and links back to the factory through getDescriptor.
 */
package io.cyvania.mps.structure.attribute.intentions;

import java.util.Collection;
import java.util.Collections;

import jetbrains.mps.intentions.AbstractIntentionDescriptor;
import jetbrains.mps.intentions.AbstractIntentionExecutable;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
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
 * Adds a CyvaNiaSmartReference attribute to the node. IntentionsDescriptor offers it for index 1,
 * alongside toggleCyvaNiaPartition.
 */
public final class addCyvaNiaSmartReference_Intention extends AbstractIntentionDescriptor implements IntentionFactory {

  /**
   * Null until the first instances call, then reused for every later node and context.
   */
  private Collection<IntentionExecutable> myCachedExecutable;

  public addCyvaNiaSmartReference_Intention() {
    // The pointer combines a model reference with a node id, tying this intention to its declaring
    // node.
    super(Kind.NORMAL, false, new SNodePointer("r:c7f84ffe-e49c-4a02-9949-3e85531bdde1(io.cyvania.mps.structure.attribute.intentions)", "6461713321117473539"));
  }

  public String getPresentation() {
    return "addCyvaNiaSmartReference";
  }

  public boolean isSurroundWith() {
    return false;
  }

  public Collection<IntentionExecutable> instances(SNode node, EditorContext context) {
    // The executable keeps no per-node state, so one instance can serve every node; the node and
    // context arguments are ignored here.
    if (myCachedExecutable == null) {
      myCachedExecutable = Collections.singletonList(new IntentionImplementation());
    }
    return myCachedExecutable;
  }

  final class IntentionImplementation extends AbstractIntentionExecutable {
    public IntentionImplementation() {
    }

    public String getDescription(final SNode node, final EditorContext editorContext) {
      return "Add CyvaNia Smart Reference";
    }

    public void execute(final SNode node, final EditorContext editorContext) {
      // Unlike the toggle intentions, this does not check for an existing attribute; it always
      // calls addNew with the smart-reference concept.
      new IAttributeDescriptor.NodeAttribute(CONCEPTS.CyvaNiaSmartReference).addNew(node);
    }

    public boolean isApplicable(final SNode node, final EditorContext editorContext) {
      // Always true, so where this intention appears depends only on the concepts
      // IntentionsDescriptor maps it to.
      return true;
    }

    public IntentionDescriptor getDescriptor() {
      // Returns the enclosing factory, so the editor can get from the executable back to its
      // descriptor.
      return addCyvaNiaSmartReference_Intention.this;
    }
  }

  /**
   * Holds the attribute concept, resolved once through MetaAdapterFactory from its ids and
   * qualified name.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept CyvaNiaSmartReference = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference");
  }
}
