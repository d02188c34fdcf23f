/*
 * Limits the 'extends' reference of a Concept node to other Concept instances visible from its
 * enclosing Language. The single reference descriptor builds its scope the same way as the others
 * in this package: find the Language ancestor of the context node, take every entity it makes
 * visible, keep the Concept instances and look them up by name.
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

public class Concept_Constraints extends BaseConstraintsDescriptor {
  public Concept_Constraints() {
    super(CONCEPTS.concept$wf);
  }

  /**
   * Rebuilds the map on each call; only the 'extends' link is given a custom scope here.
   */
  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    BaseReferenceConstraintsDescriptor extendsReference = new BaseReferenceConstraintsDescriptor(LINKS.extends$Jd, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        return new BaseScopeProvider() {
          @Override
          public SNodeReference getSearchScopeValidatorNode() {
            // Points back to the scope definition node in the constraints model by model reference
            // and node id.
            return new SNodePointer("r:f981aeb2-0c97-4e1a-aefe-61c5e6d950ee(io.cyvania.mps.m3.constraints)", "5938343903681975240");
          }

          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // The filter uses concept$wf, the same concept this descriptor is bound to, so a
            // Concept can only extend Concept instances; visible nodes that are not instances of
            // Concept are dropped.
            return ListScope.forNamedElements(SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.language$lh, false, false)), CONCEPTS.concept$wf));
          }
        };
      }
    };
    Map<SReferenceLink, ReferenceConstraintsDescriptor> references = new HashMap<SReferenceLink, ReferenceConstraintsDescriptor>();
    references.put(extendsReference.getReference(), extendsReference);
    return references;
  }

  /**
   * The Language handle repeats the ids used by the other constraints classes, so each class finds
   * the same ancestor concept without shared state.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept concept$wf = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264861919L, "io.cyvania.mps.m3.structure.Concept");
    /*package*/ static final SConcept language$lh = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
  }

  /**
   * The owner id here matches concept$wf, so this is the Concept concept's 'extends' link, a
   * different link from the Annotation 'extends' despite the shared field name.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink extends$Jd = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264861919L, 2656571587264862780L, "extends");
  }
}
