/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.impl.query;

import jetbrains.mps.generator.impl.GenerationFailureException;

/** The queries of a template model; a key it does not know gets a query that fails. */
public class QueryProviderBase {
  public QueryProviderBase(int version) {
  }

  public SourceNodesQuery getSourceNodesQuery(QueryKey identity) {
    return context -> {
      throw new GenerationFailureException("no source nodes query for " + identity);
    };
  }

  public PropertyValueQuery getPropertyValueQuery(QueryKey identity) {
    return new PropertyValueQuery.Base(null, null) {
      public Object evaluate(jetbrains.mps.generator.template.PropertyMacroContext context) throws GenerationFailureException {
        throw new GenerationFailureException("no property value query for " + identity);
      }
    };
  }
}
