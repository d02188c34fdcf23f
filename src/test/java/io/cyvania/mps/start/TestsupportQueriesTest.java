/*
 * Looks up the first generator of the testsupport language in LanguageRegistry, takes its query
 * provider for one template model and builds an AssertMatchVerbose node with before and after
 * ArbitraryContainer children. Two source-node queries, keyed by id strings, must return the
 * before and the after child. Two property-value queries, keyed by pointers to template nodes,
 * must return the macro names "expected" and "diff".
 */
package io.cyvania.mps.start;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import jetbrains.mps.generator.impl.query.QueryKey;
import jetbrains.mps.generator.impl.query.QueryProviderBase;
import jetbrains.mps.generator.runtime.TemplateModule;
import jetbrains.mps.generator.template.PropertyMacroContext;
import jetbrains.mps.generator.template.SourceSubstituteMacroNodesContext;
import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageRegistry;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Test;

/** The testsupport generator's queries: the before and after nodes of an AssertMatchVerbose, the macro names. */
public class TestsupportQueriesTest {
  /**
   * This is a model reference without a name; it serves both to select the query provider and as
   * the model part of the template node pointers below.
   */
  private static final String TEMPLATES = "r:90b2dabb-b694-4171-a55a-773dd4ff9833";

  @Test
  public void queriesGiveSourceNodesAndMacroNames() throws Exception {
    // Only the first generator is used; iterator().next() throws NoSuchElementException if the
    // language has none.
    TemplateModule generator = LanguageRegistry.getInstance().getLanguage("io.cyvania.mps.testsupport").getGenerators().iterator().next();
    QueryProviderBase queries = generator.getQueryProvider(TEMPLATES);

    // Concept handles are built from fixed ids with MetaAdapterFactory, and the containment links
    // are then looked up by their role names.
    SConcept verbose = MetaAdapterFactory.getConcept(5374536498924507030L, -7254707969036395957L, 797107380639005765L, "AssertMatchVerbose");
    SConcept container = MetaAdapterFactory.getConcept(5374536498924507030L, -7254707969036395957L, 6805868710579574869L, "ArbitraryContainer");
    SNode assertion = new SNodeImpl(verbose);
    SNode before = new SNodeImpl(container);
    SNode after = new SNodeImpl(container);
    assertion.addChild(verbose.getContainmentLink("before"), before);
    assertion.addChild(verbose.getContainmentLink("after"), after);

    Set<String> names = new HashSet<>();
    // The names set is shared by both contexts.
    SourceSubstituteMacroNodesContext nodes = new SourceSubstituteMacroNodesContext(assertion, null, names);
    // The query result is copied into an ArrayList so that List equality compares the elements in
    // order.
    assertEquals(List.of(before), new ArrayList<>(queries.getSourceNodesQuery(new QueryKey(null, "3200641626717975126")).evaluate(nodes)));
    assertEquals(List.of(after), new ArrayList<>(queries.getSourceNodesQuery(new QueryKey(null, "3200641626717975138")).evaluate(nodes)));

    // Property queries are keyed by a pointer to a template node instead of an id string, and are
    // evaluated against the same assertion node.
    PropertyMacroContext macro = new PropertyMacroContext(assertion, null, names);
    QueryKey expected = new QueryKey(new SNodePointer(TEMPLATES, "2044236671014980333"), null);
    assertEquals("expected", queries.getPropertyValueQuery(expected).evaluate(macro));
    QueryKey diff = new QueryKey(new SNodePointer(TEMPLATES, "2044236671014987528"), null);
    assertEquals("diff", queries.getPropertyValueQuery(diff).evaluate(macro));
  }
}
