/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.model;

import java.util.List;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;

/** Identity equality: two SNode objects are equal only when they are the same node. */
public interface SNode {
  SConcept getConcept();
  SNodeId getNodeId();
  SNodeReference getReference();
  SModel getModel();
  SNode getParent();
  SContainmentLink getContainmentLink();
  SNode getContainingRoot();
  /** the value of the "name" property, or null */
  String getName();

  String getProperty(SProperty property);
  void setProperty(SProperty property, String value);
  Iterable<SProperty> getProperties();

  List<SNode> getChildren();
  List<SNode> getChildren(SContainmentLink link);
  void addChild(SContainmentLink link, SNode child);
  void removeChild(SNode child);

  SReference getReference(SReferenceLink link);
  SNode getReferenceTarget(SReferenceLink link);
  void setReferenceTarget(SReferenceLink link, SNode target);
  void setReference(SReferenceLink link, SReference reference);
  List<SReference> getReferences();
}

