/*
 * Restricts what the reference link of a CyvaNiaSmartReference may point to.
 * getSpecifiedReferences registers a single scope provider, keyed by that link. Each time a scope
 * is needed, the provider walks every root of the context node's model and collects the link
 * declarations that target the enclosing concept. No state is kept between calls; each scope is
 * rebuilt from the current model.
 */
package io.cyvania.mps.structure.attribute.constraints;

import java.util.HashMap;
import java.util.Map;

import jetbrains.mps.internal.collections.runtime.ITranslator2;
import jetbrains.mps.internal.collections.runtime.IWhereFilter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.scope.ListScope;
import jetbrains.mps.scope.Scope;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsContext;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceScopeProvider;
import jetbrains.mps.smodel.runtime.base.BaseConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseReferenceConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseScopeProvider;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Scope rule for the "reference" of a CyvaNiaSmartReference: the links that may use the annotated
 * concept.
 */
public class CyvaNiaSmartReference_Constraints extends BaseConstraintsDescriptor {
  /**
   * Binds this descriptor to the CyvaNiaSmartReference concept, so the framework applies it only
   * to nodes of that concept.
   */
  public CyvaNiaSmartReference_Constraints() {
    super(CONCEPTS.CyvaNiaSmartReference$Ty);
  }

  /**
   * Builds a new map on each call. It holds one entry, so only the reference link has a custom
   * scope, and any other link keeps the default handling.
   */
  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    // The anonymous descriptor exists only to override getScopeProvider for the reference link.
    BaseReferenceConstraintsDescriptor referenceReference = new BaseReferenceConstraintsDescriptor(LINKS.reference$Qh, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        // A new provider is returned on each request. createScope runs again for each lookup, so a
        // link added to the model shows up without a restart.
        return new BaseScopeProvider() {
          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // host is the concept the attribute annotates, found as in check_SmartReference.
            final SNode host = SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.ConceptDeclaration$Ow, false, false);
            // Candidates are the link declarations of this model whose target is host; these are
            // the links dontReuseSmartReferences accepts once the attribute names them. An
            // attribute outside a concept declaration gets none. Targets resolve by name.
            return ListScope.forNamedElements(ListSequence.fromList(SNodeOperations.getModel(_context.getContextNode()).getRootNodes()).translate(new ITranslator2<SNode, SNode>() {
              // Passing true includes the root itself, so a root that is itself a link declaration
              // is also collected.
              public Iterable<SNode> translate(SNode it) {
                return SNodeOperations.getNodeDescendants(it, CONCEPTS.LinkDeclaration$Pz, true, new SAbstractConcept[]{});
              }
            }).where(new IWhereFilter<SNode>() {
              public boolean accept(SNode it) {
                // The target is compared by identity with host. For example, if concept Company
                // has a link employees whose target is Person, an attribute inside Person is
                // offered employees and an attribute inside Company is not. Only links in the same
                // model are searched.
                return host != null && SLinkOperations.getTarget(it, LINKS.target$Rw) == host;
              }
            }));
          }
        };
      }
    };
    Map<SReferenceLink, ReferenceConstraintsDescriptor> references = new HashMap<SReferenceLink, ReferenceConstraintsDescriptor>();
    // The key is the descriptor's own link, so the entry is found under the same link it was built
    // for.
    references.put(referenceReference.getReference(), referenceReference);
    return references;
  }

  /**
   * Concept handles used by the constructor and by the scope search.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept CyvaNiaSmartReference$Ty = MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference");
    /*package*/ static final SConcept ConceptDeclaration$Ow = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration");
    /*package*/ static final SConcept LinkDeclaration$Pz = MetaAdapterFactory.getConcept(-4094437568663370681L, -8968368868337559369L, 1071489288298L, "jetbrains.mps.lang.structure.structure.LinkDeclaration");
  }

  /**
   * reference is the constrained link of the attribute. target is the link of a link declaration
   * that points to the concept it refers to.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink reference$Qh = MetaAdapterFactory.getReferenceLink(4692288087151495214L, -8432964995663575960L, 6461713321117473366L, 6461713321117473439L, "reference");
    /*package*/ static final SReferenceLink target$Rw = MetaAdapterFactory.getReferenceLink(-4094437568663370681L, -8968368868337559369L, 1071489288298L, 1071599976176L, "target");
  }
}
