/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeId;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.model.SReference;

/** A node in memory: its concept, id, properties, children (in order, each in a role) and references. */
public class SNodeImpl implements SNode {
  /** lang.core INamedConcept.name */
  public static final SProperty NAME = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  private static final AtomicLong ourNextId = new AtomicLong(1);

  private final SConcept myConcept;
  private SNodeId myId;
  private final boolean myIdGenerated;
  private SModel myModel;
  private SNodeImpl myParent;
  private SContainmentLink myRole;
  private final Map<SProperty, String> myProperties = new LinkedHashMap<>();
  private final List<SNodeImpl> myChildren = new ArrayList<>();
  private final Map<SReferenceLink, SReference> myReferences = new LinkedHashMap<>();

  /** a new node; its id is made unique in the model it is added to */
  public SNodeImpl(SConcept concept) {
    myConcept = concept;
    myId = SNodeIdImpl.regular(ourNextId.getAndIncrement());
    myIdGenerated = true;
  }

  public SNodeImpl(SConcept concept, SNodeId id) {
    myConcept = concept;
    myId = id;
    myIdGenerated = false;
  }

  public SConcept getConcept() {
    return myConcept;
  }

  public SNodeId getNodeId() {
    return myId;
  }

  boolean isIdGenerated() {
    return myIdGenerated;
  }

  void setId(SNodeId id) {
    myId = id;
  }

  public SNodeReference getReference() {
    SModel model = getModel();
    return new SNodePointer(model == null ? null : model.getReference(), myId);
  }

  public SModel getModel() {
    SNodeImpl root = (SNodeImpl) getContainingRoot();
    return root.myModel;
  }

  void setModel(SModel model) {
    myModel = model;
  }

  public SNode getParent() {
    return myParent;
  }

  public SContainmentLink getContainmentLink() {
    return myRole;
  }

  public SNode getContainingRoot() {
    SNodeImpl n = this;
    while (n.myParent != null) {
      n = n.myParent;
    }
    return n;
  }

  public String getName() {
    return getProperty(NAME);
  }

  public String getProperty(SProperty property) {
    return myProperties.get(property);
  }

  /** null removes the value */
  public void setProperty(SProperty property, String value) {
    // Nothing here fires a model change event or checks model access, and the same holds for every
    // other change in this stub. MPS checks for a write action before a node in a repository is
    // changed, and it notifies model listeners.
    if (value == null) {
      myProperties.remove(property);
    } else {
      myProperties.put(property, value);
    }
  }

  public Iterable<SProperty> getProperties() {
    return new ArrayList<>(myProperties.keySet());
  }

  public List<SNode> getChildren() {
    return Collections.unmodifiableList(new ArrayList<SNode>(myChildren));
  }

  /** a live list: it shows the children in the role as they are now, and adding to it adds a child */
  public List<SNode> getChildren(SContainmentLink link) {
    return new AbstractList<SNode>() {
      private List<SNodeImpl> current() {
        List<SNodeImpl> result = new ArrayList<>();
        for (SNodeImpl c : myChildren) {
          if (link.equals(c.myRole)) {
            result.add(c);
          }
        }
        return result;
      }

      @Override
      public SNode get(int index) {
        return current().get(index);
      }

      @Override
      public int size() {
        return current().size();
      }

      @Override
      public void add(int index, SNode child) {
        List<SNodeImpl> now = current();
        insertChildBefore(link, child, index < now.size() ? now.get(index) : null);
      }

      @Override
      public SNode set(int index, SNode child) {
        SNode old = get(index);
        insertChildBefore(link, child, old);
        removeChild(old);
        return old;
      }

      @Override
      public SNode remove(int index) {
        SNode old = get(index);
        removeChild(old);
        return old;
      }
    };
  }

  public void addChild(SContainmentLink link, SNode child) {
    insertChildBefore(link, child, null);
  }

  /** inserts child before anchor (anchor == null: at the end) */
  public void insertChildBefore(SContainmentLink link, SNode child, SNode anchor) {
    SNodeImpl c = (SNodeImpl) child;
    for (SNode n = this; n != null; n = n.getParent()) {
      if (n == c) {
        throw new IllegalArgumentException("a node cannot hold itself or an ancestor");
      }
    }
    // A child that still has a parent, or is a root of a model, is moved here without complaint.
    // MPS instead refuses to add a node that has not first been removed from its parent or model.
    c.detach();
    int at = anchor == null ? -1 : myChildren.indexOf(anchor);
    if (at < 0) {
      myChildren.add(c);
    } else {
      myChildren.add(at, c);
    }
    c.myParent = this;
    c.myRole = link;
    SModel model = getModel();
    if (model instanceof SModelImpl) {
      ((SModelImpl) model).attached(c);
    }
  }

  public void removeChild(SNode child) {
    if (myChildren.remove(child)) {
      SNodeImpl c = (SNodeImpl) child;
      c.myParent = null;
      c.myRole = null;
    }
  }

  /** takes the node out of its parent or model */
  void detach() {
    if (myParent != null) {
      myParent.removeChild(this);
    } else if (myModel != null) {
      myModel.removeRootNode(this);
    }
  }

  public SReference getReference(SReferenceLink link) {
    return myReferences.get(link);
  }

  public SNode getReferenceTarget(SReferenceLink link) {
    SReference r = myReferences.get(link);
    return r == null ? null : r.getTargetNode();
  }

  /** null removes the reference */
  public void setReferenceTarget(SReferenceLink link, SNode target) {
    setReference(link, target == null ? null : new SReferenceImpl(this, link, target));
  }

  /** null removes the reference */
  public void setReference(SReferenceLink link, SReference reference) {
    if (reference == null) {
      myReferences.remove(link);
    } else {
      myReferences.put(link, reference);
    }
  }

  public List<SReference> getReferences() {
    return new ArrayList<>(myReferences.values());
  }

  @Override
  public String toString() {
    return myConcept.getName() + " " + myId;
  }
}
