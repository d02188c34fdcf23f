/*
 * Reports a "duplicate name" error on every feature of a Classifier whose non-null name is shared
 * with at least one other feature of the same Classifier. The checker picks the rule through
 * getApplicableConcept and isApplicableAndPattern, then calls applyRule with the matched node.
 * applyRule first groups all features by name in a MultiMap, then walks only the groups that hold
 * more than one node. Features without a name take no part, so they never clash.
 */
package io.cyvania.mps.m3.typesystem;

import java.util.Collection;
import java.util.Map;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.internal.collections.runtime.CollectionSequence;
import jetbrains.mps.internal.collections.runtime.IVisitor;
import jetbrains.mps.internal.collections.runtime.IWhereFilter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;
import jetbrains.mps.util.containers.MultiMap;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public class classifier_uniqueNames_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public classifier_uniqueNames_NonTypesystemRule() {
  }

  /**
   * Example: features named a, b, a give the groups a with two nodes and b with one, so both a
   * features get the error and b gets none.
   */
  public void applyRule(final SNode classifier, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Maps each name to every feature carrying it, so a single pass finds duplicates without
    // comparing features pair by pair.
    final MultiMap<String, SNode> names = new MultiMap<String, SNode>();
    ListSequence.fromList(SLinkOperations.getChildren(classifier, LINKS.features$1AVL)).visitAll(new IVisitor<SNode>() {
      public void visit(SNode it) {
        String name = SPropertyOperations.getString(it, PROPS.name$MnvL);
        // Null names stay out of the map, so two unnamed features produce no error.
        if (name != null) {
          names.putValue(name, it);
        }
      }
    });
    // The filter keeps only names held by two or more features; a name used once yields no
    // message.
    for (Map.Entry<String, Collection<SNode>> entry : SetSequence.fromSet(names.entrySet()).<Map.Entry<String, Collection<SNode>>>where(new IWhereFilter<Map.Entry<String, Collection<SNode>>>() {
      public boolean accept(Map.Entry<String, Collection<SNode>> it) {
        return CollectionSequence.fromCollection(it.getValue()).count() > 1;
      }
    })) {
      // Every member of a clashing group is flagged, including the first, so each duplicate shows
      // the error at its own node.
      for (SNode value : CollectionSequence.fromCollection(entry.getValue())) {
        // A NodeMessageTarget attaches the message to the node itself rather than to one of its
        // properties or children.
        final MessageTarget errorTarget = new NodeMessageTarget();
        // The model reference and id string link the message back to this rule's declaration in
        // the typesystem model, and the null argument adds no quick fix.
        typeCheckingContext.reportTypeError(value, "duplicate name", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636613488242", null, errorTarget);
      }
    }
  }


  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.Classifier$Cj;
  }

  /**
   * Matches Classifier and any sub-concept of it; no pattern is captured, hence the null.
   */
  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  /**
   * Returning false lets this rule run alongside rules for super-concepts instead of replacing
   * them.
   */
  public boolean overrides() {
    return false;
  }

  /**
   * Holds the features containment link of Classifier, built from fixed ids and resolved once when
   * this holder class loads.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink features$1AVL = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264860434L, 2656571587264861371L, "features");
  }

  /**
   * The name property's ids differ from those of the Classifier's language, so it comes from
   * another language; the same constant appears in each rule of this package.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Classifier$Cj = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264860434L, "io.cyvania.mps.m3.structure.Classifier");
  }
}
