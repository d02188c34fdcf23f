/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.builder;

import jetbrains.mps.core.aspects.behaviour.BehaviorRuntime;
import jetbrains.mps.smodel.SNodeImpl;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/** Builds a node tree: a builder makes or takes one node and puts it in its parent builder's node. */
public class SNodeBuilder {
  private final SNodeBuilder myParent;
  private final SContainmentLink myLink;
  private SNode myNode;

  public SNodeBuilder() {
    this(null, null);
  }

  private SNodeBuilder(SNodeBuilder parent, SContainmentLink link) {
    myParent = parent;
    myLink = link;
  }

  /** a new node of the concept */
  public SNodeBuilder init(SConcept concept) {
    return initNode(null, concept, true);
  }

  /** this node (when null, a new one of the concept, initialised by its behavior), put in the parent builder's node */
  public SNodeBuilder initNode(SNode node, SConcept concept, boolean isNew) {
    if (node == null) {
      node = new SNodeImpl(concept);
      BehaviorRuntime.initNode(node);
    }
    myNode = node;
    if (myParent != null) {
      myParent.myNode.addChild(myLink, myNode);
    }
    return this;
  }

  public SNodeBuilder setProperty(SProperty property, String value) {
    myNode.setProperty(property, value);
    return this;
  }

  /** a builder of a child of this node in the link */
  public SNodeBuilder forChild(SContainmentLink link) {
    return new SNodeBuilder(this, link);
  }

  /** a builder of the next child in this node's parent and link */
  public SNodeBuilder forSibling() {
    return new SNodeBuilder(myParent, myLink);
  }

  public SNode getResult() {
    return myNode;
  }
}
