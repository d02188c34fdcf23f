/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeId;
import org.jetbrains.mps.openapi.module.SModule;
import org.jetbrains.mps.openapi.module.SRepository;

/** A model in memory: its root nodes in order. */
public class SModelImpl implements SModel {
  private final SModelReference myReference;
  private final List<SNode> myRoots = new ArrayList<>();
  private SRepository myRepository;
  private SModule myModule;

  public SModelImpl(SModelReference reference) {
    myReference = reference;
  }

  public SModelReference getReference() {
    return myReference;
  }

  public String getName() {
    return myReference.getModelName();
  }

  public SRepository getRepository() {
    return myRepository;
  }

  void setRepository(SRepository repository) {
    myRepository = repository;
  }

  public SModule getModule() {
    return myModule;
  }

  void setModule(SModule module) {
    myModule = module;
  }

  public List<SNode> getRootNodes() {
    return Collections.unmodifiableList(new ArrayList<>(myRoots));
  }

  public void addRootNode(SNode node) {
    SNodeImpl n = (SNodeImpl) node;
    n.detach();
    myRoots.add(n);
    n.setModel(this);
    attached(n);
  }

  public void removeRootNode(SNode node) {
    if (myRoots.remove(node)) {
      ((SNodeImpl) node).setModel(null);
    }
  }

  public SNode getNode(SNodeId id) {
    for (SNode n : allNodes()) {
      if (n.getNodeId().equals(id)) {
        return n;
      }
    }
    return null;
  }

  /** every node of the model, each root followed by its descendants */
  public List<SNode> allNodes() {
    List<SNode> result = new ArrayList<>();
    Deque<SNode> stack = new ArrayDeque<>();
    for (int i = myRoots.size() - 1; i >= 0; i--) {
      stack.push(myRoots.get(i));
    }
    while (!stack.isEmpty()) {
      SNode n = stack.pop();
      result.add(n);
      List<SNode> children = n.getChildren();
      for (int i = children.size() - 1; i >= 0; i--) {
        stack.push(children.get(i));
      }
    }
    return result;
  }

  /** a subtree came into the model: a node whose id was made up gets a new one if the model already uses it */
  void attached(SNodeImpl subtreeRoot) {
    List<SNodeImpl> added = new ArrayList<>();
    collect(subtreeRoot, added);
    Set<SNode> addedSet = Collections.newSetFromMap(new IdentityHashMap<>());
    addedSet.addAll(added);
    Set<SNodeId> used = new HashSet<>();
    long max = 0;
    for (SNode n : allNodes()) {
      if (!addedSet.contains(n)) {
        used.add(n.getNodeId());
      }
      Long value = ((SNodeIdImpl) n.getNodeId()).getIdValue();
      if (value != null) {
        max = Math.max(max, value);
      }
    }
    for (SNodeImpl n : added) {
      if (n.isIdGenerated() && used.contains(n.getNodeId())) {
        n.setId(SNodeIdImpl.regular(++max));
      }
      used.add(n.getNodeId());
    }
  }

  private static void collect(SNode n, List<SNodeImpl> into) {
    into.add((SNodeImpl) n);
    for (SNode c : n.getChildren()) {
      collect(c, into);
    }
  }

  @Override
  public String toString() {
    return myReference.toString();
  }
}
