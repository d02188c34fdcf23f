/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.intentions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import jetbrains.mps.core.aspects.behaviour.BehaviorRuntime;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionAspectDescriptor;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.model.SNode;

/** The intentions the loaded languages offer on a node. */
public final class IntentionsRuntime {
  private IntentionsRuntime() {
  }

  /**
   * The applicable intentions of every language, for the node's concept and all its super
   * concepts and interfaces (most specific first).
   */
  public static List<IntentionExecutable> getIntentions(SNode node, EditorContext context) {
    List<IntentionExecutable> result = new ArrayList<IntentionExecutable>();
    for (LanguageRuntime language : LanguageRegistry.getInstance().getAvailableLanguages()) {
      IntentionAspectDescriptor aspect = language.getAspect(IntentionAspectDescriptor.class);
      if (aspect == null) {
        continue;
      }
      for (SAbstractConcept concept : BehaviorRuntime.hierarchy(node.getConcept())) {
        Collection<IntentionFactory> factories = aspect.getIntentions(concept);
        if (factories == null) {
          continue;
        }
        for (IntentionFactory factory : factories) {
          for (IntentionExecutable executable : factory.instances(node, context)) {
            if (executable.isApplicable(node, context)) {
              result.add(executable);
            }
          }
        }
      }
    }
    return result;
  }
}
