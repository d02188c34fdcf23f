/*
 * Reports every key that is shared by more than one keyed entity inside a Language. applyRule
 * first collects all IKeyed descendants into a multimap from key string to nodes. It then walks
 * only the groups that hold two or more nodes and reports an error, with an assignNewId quick fix,
 * on each member. Uniqueness is therefore checked per Language: equal keys in two different
 * Languages are never compared here.
 */
package io.cyvania.mps.m3.typesystem;

import java.util.Collection;
import java.util.Map;

import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.NodeMessageTarget;
import jetbrains.mps.internal.collections.runtime.CollectionSequence;
import jetbrains.mps.internal.collections.runtime.IVisitor;
import jetbrains.mps.internal.collections.runtime.IWhereFilter;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.SetSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;
import jetbrains.mps.util.containers.MultiMap;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

public class check_LanguageEntity_uniqueKeys_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_LanguageEntity_uniqueKeys_NonTypesystemRule() {
  }

  public void applyRule(final SNode language, final TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // Groups nodes by their key string; a key seen only once ends up as a one-element group and is
    // ignored later.
    final MultiMap<String, SNode> ids = new MultiMap<String, SNode>();
    // Inclusion true means the Language node itself is collected as well when its concept
    // implements IKeyed. The empty array names no concepts at which the descendant walk stops.
    ListSequence.fromList(SNodeOperations.getNodeDescendants(language, CONCEPTS.iKeyedConcept, true, new SAbstractConcept[]{})).visitAll(new IVisitor<SNode>() {
      public void visit(SNode nie) {
        ids.putValue(SPropertyOperations.getString(nie, PROPS.keyProperty), nie);
      }
    });
    // Example: keys "a", "a" and "b" give the groups a with two nodes and b with one; only the "a"
    // group passes the count filter.
    for (Map.Entry<String, Collection<SNode>> entry : SetSequence.fromSet(ids.entrySet()).where(new IWhereFilter<Map.Entry<String, Collection<SNode>>>() {
      public boolean accept(Map.Entry<String, Collection<SNode>> it) {
        return CollectionSequence.fromCollection(it.getValue()).count() > 1;
      }
    })) {
      // Every node of a duplicate group is reported, not just the later ones, so in the example
      // both "a" entities get an error. The code has no notion of which one came first.
      for (final SNode node : CollectionSequence.fromCollection(entry.getValue())) {
        // NodeMessageTarget marks the whole entity rather than only its key property.
        MessageTarget errorTarget = new NodeMessageTarget();
        IErrorReporter reporter = typeCheckingContext.reportTypeError(node, "duplicate key", "r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "5938343903672356515", null, errorTarget);
        // The quick fix gets no arguments and a fresh provider is attached to each reported node.
        BaseQuickFixProvider intentionProvider = new BaseQuickFixProvider("io.cyvania.mps.m3.typesystem.assignNewId_QuickFix", "5938343903672387272", false);
        reporter.addIntentionProvider(intentionProvider);
      }
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.languageConcept;
  }

  public IsApplicableStatus isApplicableAndPattern(final SNode argumentNode) {
    // A sub-concept test, so any concept extending Language is checked as well; no pattern is
    // matched, hence the null.
    return new IsApplicableStatus(argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept iKeyedConcept = MetaAdapterFactory.getInterfaceConcept(130337768582238148L, -4713535242151210179L, 7434462380790650845L, "io.cyvania.mps.m3.structure.IKeyed");
    /*package*/ static final SConcept languageConcept = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
  }

  private static final class PROPS {
    /*package*/ static final SProperty keyProperty = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 7434462380790650845L, 2656571587264857353L, "key");
  }
}
