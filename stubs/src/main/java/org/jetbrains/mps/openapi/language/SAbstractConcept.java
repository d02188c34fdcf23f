/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.language;

import java.util.Collection;
import jetbrains.mps.smodel.adapter.ids.SConceptId;
import org.jetbrains.mps.openapi.model.SNodeReference;

public interface SAbstractConcept {
  SConceptId getId();
  /** short name, e.g. "Concept" */
  String getName();
  /** language namespace + ".structure." + short name */
  String getQualifiedName();
  SLanguage getLanguage();
  String getConceptAlias();
  boolean isAbstract();
  /** false for a concept that no loaded language declares */
  boolean isValid();
  boolean isSubConceptOf(SAbstractConcept concept);
  /** the concept with all its super concepts and interfaces, most specific first */
  Collection<SAbstractConcept> getAllSuperConcepts();
  Collection<SProperty> getProperties();
  Collection<SContainmentLink> getContainmentLinks();
  Collection<SReferenceLink> getReferenceLinks();
  SProperty getProperty(String name);
  SContainmentLink getContainmentLink(String name);
  SReferenceLink getReferenceLink(String name);
  /** the node of this concept in its language structure model */
  SNodeReference getSourceNode();
}

