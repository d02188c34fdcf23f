/*
 * Restricts which nodes an Annotation's two reference links may point at. getSpecifiedReferences
 * builds one descriptor per link. Each descriptor's scope provider climbs from the node being
 * edited to its enclosing Language, asks the Language behavior for all visible entities, keeps
 * only the instances of one concept and exposes them as a scope looked up by name. The 'extends'
 * link keeps only Annotations, while 'annotates' keeps any Classifier. The concept and link
 * handles both descriptors use come from the nested CONCEPTS and LINKS holders.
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

public class Annotation_Constraints extends BaseConstraintsDescriptor {
  public Annotation_Constraints() {
    // Binds this descriptor to the Annotation concept, so the reference rules built below apply to
    // Annotation nodes.
    super(CONCEPTS.annotation$Jd);
  }

  /**
   * Builds a fresh map and fresh anonymous descriptors on every call; each descriptor is given
   * this instance as its container.
   */
  protected Map<SReferenceLink, ReferenceConstraintsDescriptor> getSpecifiedReferences() {
    BaseReferenceConstraintsDescriptor extendsReference = new BaseReferenceConstraintsDescriptor(LINKS.extends$Jd, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        return new BaseScopeProvider() {
          @Override
          public SNodeReference getSearchScopeValidatorNode() {
            // Identifies, by model reference and node id, the node in the constraints model that
            // defines this scope rule; each scope provider in the package names its own node.
            return new SNodePointer("r:f981aeb2-0c97-4e1a-aefe-61c5e6d950ee(io.cyvania.mps.m3.constraints)", "1313442573167738009");
          }

          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // Candidates come from the whole Language ancestor of the context node, so an
            // Annotation may extend any Annotation instance visible from its language;
            // ListScope.forNamedElements then makes them resolvable by name.
            return ListScope.forNamedElements(SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.language$lh, false, false)), CONCEPTS.annotation$Jd));
          }
        };
      }
    };
    BaseReferenceConstraintsDescriptor annotatesReference = new BaseReferenceConstraintsDescriptor(LINKS.annotates$J7, this, true, false) {
      @Nullable
      @Override
      public ReferenceScopeProvider getScopeProvider() {
        return new BaseScopeProvider() {
          @Override
          public SNodeReference getSearchScopeValidatorNode() {
            return new SNodePointer("r:f981aeb2-0c97-4e1a-aefe-61c5e6d950ee(io.cyvania.mps.m3.constraints)", "1313442573167739704");
          }

          @Override
          public Scope createScope(ReferenceConstraintsContext _context) {
            // Same lookup as the extends scope, but the filter keeps Classifier instances, so an
            // annotation can target any classifier visible in the enclosing language rather than
            // only other annotations.
            return ListScope.forNamedElements(SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(_context.getContextNode(), CONCEPTS.language$lh, false, false)), CONCEPTS.classifier$kn));
          }
        };
      }
    };
    // Keys come from getReference(), so they match the LINKS handles passed to each constructor;
    // two descriptors built for the same link would overwrite each other in this map.
    Map<SReferenceLink, ReferenceConstraintsDescriptor> references = new HashMap<SReferenceLink, ReferenceConstraintsDescriptor>();
    references.put(extendsReference.getReference(), extendsReference);
    references.put(annotatesReference.getReference(), annotatesReference);
    return references;
  }

  /**
   * Concept handles are built from the language id pair, a concept id and the fully qualified
   * name; as a nested class, the holder creates them on first access.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept annotation$Jd = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 1313442573167736906L, "io.cyvania.mps.m3.structure.Annotation");
    /*package*/ static final SConcept language$lh = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept classifier$kn = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264860434L, "io.cyvania.mps.m3.structure.Classifier");
  }

  /**
   * Each link handle also carries its owning concept's id, here the same id as annotation$Jd,
   * followed by the link's own id.
   */
  private static final class LINKS {
    /*package*/ static final SReferenceLink extends$Jd = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736909L, "extends");
    /*package*/ static final SReferenceLink annotates$J7 = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736907L, "annotates");
  }
}
