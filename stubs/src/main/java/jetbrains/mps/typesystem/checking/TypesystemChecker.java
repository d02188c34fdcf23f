/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.typesystem.checking;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.lang.typesystem.runtime.IHelginsDescriptor;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;
import org.jetbrains.mps.openapi.model.SNode;

/** Runs every loaded language's non-typesystem rules on a node and its descendants. */
public final class TypesystemChecker {
  private TypesystemChecker() {
  }

  /** the messages on the root and its descendants, in tree order */
  public static List<IErrorReporter> check(SNode root) {
    List<NonTypesystemRule_Runtime> rules = new ArrayList<NonTypesystemRule_Runtime>();
    for (LanguageRuntime language : LanguageRegistry.getInstance().getAvailableLanguages()) {
      IHelginsDescriptor typesystem = language.getAspect(IHelginsDescriptor.class);
      if (typesystem != null) {
        rules.addAll(typesystem.getNonTypesystemRules());
      }
    }
    TypeCheckingContext context = new TypeCheckingContext();
    check(root, rules, context);
    return context.getMessages();
  }

  private static void check(SNode node, List<NonTypesystemRule_Runtime> rules, TypeCheckingContext context) {
    for (NonTypesystemRule_Runtime rule : rules) {
      IsApplicableStatus status = rule.isApplicableAndPattern(node);
      if (status.isApplicable()) {
        try {
          rule.applyRule(node, context, status);
        } catch (RuntimeException e) {
          // as in MPS, a rule that fails is reported and the check goes on
          context.reportTypeError(node, rule.getClass().getSimpleName() + " failed: " + e, null, null, null, null);
        }
      }
    }
    for (SNode child : new ArrayList<SNode>(node.getChildren())) {
      check(child, rules, context);
    }
  }
}
