/*
 * Restricts the 'interface' reference of an InterfaceReference node to Interface nodes visible
 * from the enclosing Language. A single reference descriptor supplies a scope provider. Its
 * createScope walks up from the context node to the Language ancestor, calls the Language
 * behavior's allVisibleEntities, keeps the Interface instances and builds a name-based scope from
 * them.
 */
package io.cyvania.mps.m3.constraints;

import io.cyvania.mps.m3.behavior.Language__BehaviorDescriptor;

import java.util.HashMap;
import java.util.Map;

import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.scope.ListScope;
import jetbrains.mps.scope.Scope;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsContext;
import jetbrains.mps.smodel.runtime.ReferenceConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.ReferenceScopeProvider;
import jetbrains.mps.smodel.runtime.base.BaseConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseReferenceConstraintsDescriptor;
import jetbrains.mps.smodel.runtime.base.BaseScopeProvider;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNodeReference;

public class InterfaceReference_Constraints extends BaseConstraintsDescriptor {
  public InterfaceReference_Constraints() {
    super(CONCEPTS.interfaceReference$KD);
  }

  /**
   * A new map and a new descriptor are made on each call, keyed by the 'interface' link that
   * getReference() returns.
   */
  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    BaseReferenceConstraintsDescriptor interfaceReference = new BaseReferenceConstraintsDescriptor(LINKS.interface$L3, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        return new BaseScopeProvider() {
          @Override
          public SNodeReference getSearchScopeValidatorNode() {
            // Each scope provider names its own source node; this node id differs from the ones
            // used by the other descriptors.
            return new SNodePointer("r:f981aeb2-0c97-4e1a-aefe-61c5e6d950ee(io.cyvania.mps.m3.constraints)", "5938343903681978021");
          }

          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // If the context node lies inside a Language, every entity visible there is a
            // candidate; only those that are instances of Interface get through the filter.
            return ListScope.forNamedElements(SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.language$lh, false, false)), CONCEPTS.iface$_X));
          }
        };
      }
    };
    Map<SReferenceLink, ReferenceConstraintsDescriptor> references = new HashMap<SReferenceLink, ReferenceConstraintsDescriptor>();
    references.put(interfaceReference.getReference(), interfaceReference);
    return references;
  }

  /**
   * iface$_X holds the Interface concept; a field cannot be named interface because that is a Java
   * keyword.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept interfaceReference$KD = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264865491L, "io.cyvania.mps.m3.structure.InterfaceReference");
    /*package*/ static final SConcept language$lh = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept iface$_X = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264863094L, "io.cyvania.mps.m3.structure.Interface");
  }

  /**
   * The link's owner id is the InterfaceReference concept id, matching interfaceReference$KD.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink interface$L3 = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264865491L, 2656571587264865492L, "interface");
  }
}
