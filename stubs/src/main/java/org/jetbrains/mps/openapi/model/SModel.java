/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.model;

import java.util.List;
import org.jetbrains.mps.openapi.module.SModule;
import org.jetbrains.mps.openapi.module.SRepository;

public interface SModel {
  SModelReference getReference();
  String getName();
  SRepository getRepository();
  /** the module that owns the model; null for a model of no module */
  SModule getModule();
  List<SNode> getRootNodes();
  void addRootNode(SNode node);
  void removeRootNode(SNode node);
  /** any node of the model, root or not */
  SNode getNode(SNodeId id);
}

