/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

import java.util.List;
import jetbrains.mps.smodel.adapter.ids.SConceptId;

/** What a language's structure says of one concept or interface (own features only). */
public interface ConceptDescriptor {
  SConceptId getId();

  /** language namespace + ".structure." + name */
  String getConceptFqName();

  String getLanguageNamespace();

  String getName();

  /** null for an interface and for a concept that names no super concept */
  SConceptId getSuperConceptId();

  List<SConceptId> getParentsIds();

  boolean isInterfaceConcept();

  boolean isAbstract();

  boolean isRootable();

  /** null when none is given */
  String getConceptAlias();

  /** "r:uuid(model)/id" of the concept's declaration, or null */
  String getOrigin();

  List<PropertyDescriptor> getOwnProperties();

  List<LinkDescriptor> getOwnLinks();

  List<ReferenceDescriptor> getOwnReferences();
}
