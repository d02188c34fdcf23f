package io.cyvania.mps.testsupport.generator.templates;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jetbrains.mps.generator.impl.GenerationFailureException;
import jetbrains.mps.generator.impl.query.PropertyValueQuery;
import jetbrains.mps.generator.impl.query.QueryKey;
import jetbrains.mps.generator.impl.query.QueryProviderBase;
import jetbrains.mps.generator.impl.query.SourceNodesQuery;
import jetbrains.mps.generator.runtime.Generated;
import jetbrains.mps.generator.template.PropertyMacroContext;
import jetbrains.mps.generator.template.SourceSubstituteMacroNodesContext;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.util.IterableUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

@Generated
public class QueriesGenerated extends QueryProviderBase {
  public QueriesGenerated() {
    super(1);
    int snsqIndex = 0;
    snsqMethods.put("3200641626717975126", new QueriesGenerated.SNsQ(snsqIndex++));
    snsqMethods.put("3200641626717975138", new QueriesGenerated.SNsQ(snsqIndex++));
    pvqMethods = new HashMap<String, PropertyValueQuery>();
    int pvqIndex = 0;
    pvqMethods.put("2044236671014980333", new QueriesGenerated.PVQ(pvqIndex++, MetaAdapterFactory.getProperty(-3554657779850784990l, -7236703803128771572l, 1169194658468l, 1169194664001l, "name"), "expected"));
    pvqMethods.put("2044236671014985275", new QueriesGenerated.PVQ(pvqIndex++, MetaAdapterFactory.getProperty(-3554657779850784990l, -7236703803128771572l, 1169194658468l, 1169194664001l, "name"), "actual"));
    pvqMethods.put("2044236671014987528", new QueriesGenerated.PVQ(pvqIndex++, MetaAdapterFactory.getProperty(-3554657779850784990l, -7236703803128771572l, 1169194658468l, 1169194664001l, "name"), "diff"));
  }

  public static Object propertyMacro_GetValue_1_0(final PropertyMacroContext _context) {
    return _context.createUniqueName("expected", _context.getNode());
  }

  public static Object propertyMacro_GetValue_1_1(final PropertyMacroContext _context) {
    return _context.createUniqueName("actual", _context.getNode());
  }

  public static Object propertyMacro_GetValue_1_2(final PropertyMacroContext _context) {
    return _context.createUniqueName("diff", _context.getNode());
  }

  public static Iterable<SNode> sourceNodesQuery_1_0(final SourceSubstituteMacroNodesContext _context) {
    return SLinkOperations.getChildren(_context.getNode(), QueriesGenerated.LINKS.before$knqU);
  }

  public static Iterable<SNode> sourceNodesQuery_1_1(final SourceSubstituteMacroNodesContext _context) {
    return SLinkOperations.getChildren(_context.getNode(), QueriesGenerated.LINKS.after$4ir);
  }

  private final Map<String, SourceNodesQuery> snsqMethods = new HashMap();
  private final Map<String, PropertyValueQuery> pvqMethods;

  @NotNull
  public SourceNodesQuery getSourceNodesQuery(@NotNull QueryKey identity) {
    SourceNodesQuery query = (SourceNodesQuery) identity.forFunctionNode(snsqMethods);
    return query != null ? query : super.getSourceNodesQuery(identity);
  }

  private static class SNsQ implements SourceNodesQuery {
    private final int methodKey;
    public SNsQ(int methodKey) {
      this.methodKey = methodKey;
    }

    @NotNull
    public Collection<SNode> evaluate(@NotNull final SourceSubstituteMacroNodesContext ctx) throws GenerationFailureException {
      switch (methodKey) {
        case 0:
          return IterableUtil.asCollection(QueriesGenerated.sourceNodesQuery_1_0(ctx));
        case 1:
          return IterableUtil.asCollection(QueriesGenerated.sourceNodesQuery_1_1(ctx));
        default:
          throw new GenerationFailureException(String.format("Inconsistent QueriesGenerated: there's no method for query %s (key: #%d)", ctx.getTemplateReference(), methodKey));
      }
    }
  }

  @NotNull
  public PropertyValueQuery getPropertyValueQuery(@NotNull QueryKey identity) {
    PropertyValueQuery query = (PropertyValueQuery) identity.forTemplateNode(pvqMethods);
    return query != null ? query : super.getPropertyValueQuery(identity);
  }

  private static class PVQ extends PropertyValueQuery.Base {
    private final int methodKey;
    PVQ(int methodKey, SProperty property, String templateValue) {
      super(property, templateValue);
      this.methodKey = methodKey;
    }

    @Nullable
    public Object evaluate(@NotNull final PropertyMacroContext ctx) throws GenerationFailureException {
      switch (methodKey) {
        case 0:
          return QueriesGenerated.propertyMacro_GetValue_1_0(ctx);
        case 1:
          return QueriesGenerated.propertyMacro_GetValue_1_1(ctx);
        case 2:
          return QueriesGenerated.propertyMacro_GetValue_1_2(ctx);
        default:
          throw new GenerationFailureException(String.format("Inconsistent QueriesGenerated: there's no method for query %s (key: #%d)", ctx.getTemplateReference(), methodKey));
      }
    }
  }

  private static final class LINKS {
    static final SContainmentLink before$knqU = MetaAdapterFactory.getContainmentLink(-8825571760360698496l, -7431307307277756308l, 1211979288880l, 1211979305365l, "before");
    static final SContainmentLink after$4ir = MetaAdapterFactory.getContainmentLink(-8825571760360698496l, -7431307307277756308l, 1211979288880l, 1211979322383l, "after");
  }
}
