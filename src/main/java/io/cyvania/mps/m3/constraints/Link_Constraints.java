/*
 * Constrains the 'type' reference of a Link node so it can only point at Classifier nodes visible
 * from the enclosing Language. getSpecifiedReferences returns a map with one descriptor. Its scope
 * provider collects the Language's visible entities, keeps the Classifier instances and wraps them
 * in a ListScope resolved by name. Property_Constraints follows the same path but filters by
 * DataType.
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

public class Link_Constraints extends BaseConstraintsDescriptor {
  public Link_Constraints() {
    super(CONCEPTS.link$yb);
  }

  /**
   * Each call yields a fresh single-entry map keyed by LINKS.type$JU.
   */
  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    BaseReferenceConstraintsDescriptor typeReference = new BaseReferenceConstraintsDescriptor(LINKS.type$JU, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        return new BaseScopeProvider() {
          @Override
          public SNodeReference getSearchScopeValidatorNode() {
            // Points to the constraints-model node that defines this scope, by model reference and
            // node id.
            return new SNodePointer("r:f981aeb2-0c97-4e1a-aefe-61c5e6d950ee(io.cyvania.mps.m3.constraints)", "5938343903671023811");
          }

          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // Filters by Classifier rather than DataType, the same filter the Annotation
            // 'annotates' link uses, so any visible classifier can be a link's type.
            return ListScope.forNamedElements(SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.language$lh, false, false)), CONCEPTS.classifier$kn));
          }
        };
      }
    };
    Map<SReferenceLink, ReferenceConstraintsDescriptor> references = new HashMap<SReferenceLink, ReferenceConstraintsDescriptor>();
    references.put(typeReference.getReference(), typeReference);
    return references;
  }

  /**
   * classifier$kn repeats the Classifier ids used in Annotation_Constraints, so both files filter
   * on the same concept.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept link$yb = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264859051L, "io.cyvania.mps.m3.structure.Link");
    /*package*/ static final SConcept language$lh = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept classifier$kn = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264860434L, "io.cyvania.mps.m3.structure.Classifier");
  }

  /**
   * The field shares its name with type$JS in Property_Constraints, but its owner id is the Link
   * concept's id and its link id differs, so the two are separate links.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink type$JU = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264859051L, 2656571587264867894L, "type");
  }
}
