/*
 * Quick fix that, when applied to an Annotation node, sets its annotates reference to one fixed
 * node resolved from a builtin model; any other node is left as it is. The constructor's pointer
 * links the fix to its declaration in the typesystem model, and getDescription gives the text
 * shown for it.
 */
package io.cyvania.mps.m3.typesystem;

import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

public class fix_SetDefaultAnnotates_QuickFix extends QuickFix_Runtime {
  public fix_SetDefaultAnnotates_QuickFix() {
    super(new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "7879919636611475897"));
  }

  public String getDescription(SNode node) {
    return "Set default annotates";
  }

  /**
   * The instance check guards the cast below, so running the fix on a node of another concept does
   * nothing.
   */
  public void execute(SNode node) {
    if (!(SNodeOperations.isInstanceOf(node, CONCEPTS.Annotation$38))) {
      return;
    }
    // The target node is resolved through the repository of the node's own model and replaces
    // whatever annotates held before.
    SLinkOperations.setTarget(SNodeOperations.cast(node, CONCEPTS.Annotation$38), LINKS.annotates$Lc7V, SPointerOperations.resolveNode(new SNodePointer("r:74e14b22-3b4a-45ce-940b-9bdca99c102f(io.cyvania.mps.m3.builtin)", "3631234780363698276"), SNodeOperations.getModel(node).getRepository()));
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Annotation$38 = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 1313442573167736906L, "io.cyvania.mps.m3.structure.Annotation");
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink annotates$Lc7V = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 1313442573167736906L, 1313442573167736907L, "annotates");
  }
}
