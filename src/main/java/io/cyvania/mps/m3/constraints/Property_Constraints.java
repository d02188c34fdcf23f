/*
 * Limits the 'type' reference of a Property node to DataType nodes visible from its enclosing
 * Language. The one reference descriptor finds the Language ancestor of the context node and asks
 * the Language behavior for every visible entity. It keeps the DataType instances and resolves
 * them by name through ListScope.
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

public class Property_Constraints extends BaseConstraintsDescriptor {
  public Property_Constraints() {
    super(CONCEPTS.property$Np);
  }

  /**
   * Rebuilt on each call; the map holds only the 'type' link, keyed by the handle getReference()
   * returns.
   */
  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    BaseReferenceConstraintsDescriptor typeReference = new BaseReferenceConstraintsDescriptor(LINKS.type$JS, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        return new BaseScopeProvider() {
          @Override
          public SNodeReference getSearchScopeValidatorNode() {
            // Names the source node of this scope rule by model reference and node id, distinct
            // from the Link type rule's node.
            return new SNodePointer("r:f981aeb2-0c97-4e1a-aefe-61c5e6d950ee(io.cyvania.mps.m3.constraints)", "5938343903671200624");
          }

          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // Link_Constraints uses Classifier here and this file uses DataType, which keeps
            // property types apart from link types; a visible node is offered only if it is a
            // DataType instance.
            return ListScope.forNamedElements(SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.language$lh, false, false)), CONCEPTS.dataType$KL));
          }
        };
      }
    };
    Map<SReferenceLink, ReferenceConstraintsDescriptor> references = new HashMap<SReferenceLink, ReferenceConstraintsDescriptor>();
    references.put(typeReference.getReference(), typeReference);
    return references;
  }

  /**
   * dataType$KL is the only concept handle in the package that refers to DataType; the other two
   * repeat ids used elsewhere.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept property$Np = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264858738L, "io.cyvania.mps.m3.structure.Property");
    /*package*/ static final SConcept language$lh = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept dataType$KL = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264872498L, "io.cyvania.mps.m3.structure.DataType");
  }

  /**
   * The owner id matches property$Np, tying this 'type' link to the Property concept.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink type$JS = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264858738L, 2656571587265467165L, "type");
  }
}
