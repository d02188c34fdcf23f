/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.language;

import jetbrains.mps.smodel.adapter.ids.SLanguageId;

public interface SLanguage {
  SLanguageId getId();
  String getQualifiedName();
  int getLanguageVersion();
  Iterable<SAbstractConcept> getConcepts();
}

