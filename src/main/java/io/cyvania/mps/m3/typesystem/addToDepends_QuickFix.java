/*
 * Quick fix that makes an out-of-scope entity reachable by adding its Language to the dependencies
 * of the Language being edited. The scope rules in this package attach it with the argument
 * unreachableTarget. Both getDescription and execute read that argument back through getField and
 * walk up from the target to its enclosing Language. execute then builds a LanguageReference that
 * points at that Language and appends it to the dependsOn children of the Language that contains
 * the checked node.
 */
package io.cyvania.mps.m3.typesystem;

import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.builder.SNodeBuilder;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Quick fix for a missing dependency: the Language that holds the node gets a dependsOn entry on
 * the Language that holds the unreachable target.
 */
public class addToDepends_QuickFix extends QuickFix_Runtime {
  public addToDepends_QuickFix() {
    // Passes the base class a pointer to this fix's declaration node.
    super(new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1622443184647098760"));
  }

  /**
   * Shown as the fix's label, for example "Add dependency on language B" when the unreachable
   * target sits inside a Language named B.
   */
  public String getDescription(SNode node) {
    return "Add dependency on language " + SPropertyOperations.getString(SNodeOperations.getNodeAncestor(((SNode) addToDepends_QuickFix.this.getField("unreachableTarget")[0]), CONCEPTS.Language$_d, false, false), PROPS.name$MnvL);
  }

  public void execute(SNode node) {
    // Element 0 of the unreachableTarget field is the node that failed the scope check, as stored
    // by the rule's putArgument call under the same key.
    SNode targetLanguage = SNodeOperations.getNodeAncestor(((SNode) addToDepends_QuickFix.this.getField("unreachableTarget")[0]), CONCEPTS.Language$_d, false, false);
    // The receiving Language is the one that encloses the checked node, which is the same Language
    // whose visible entities the rule tested.
    SNode language = SNodeOperations.getNodeAncestor(node, CONCEPTS.Language$_d, false, false);
    // A fresh LanguageReference is created on each run and is only linked into the model by the
    // addElement call below.
    SNode dependency = new SNodeBuilder().init(CONCEPTS.LanguageReference$rw).getResult();
    // The reference is pointed at the target's Language before it is appended, so dependsOn never
    // holds an entry with an unset language link.
    SLinkOperations.setTarget(dependency, LINKS.language$Qgsr, targetLanguage);
    ListSequence.fromList(SLinkOperations.getChildren(language, LINKS.dependsOn$jHBX)).addElement(dependency);
  }

  /**
   * Concepts, links and properties are resolved by their numeric ids, and the name string travels
   * along with them.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept Language$_d = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept LanguageReference$rw = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264871634L, "io.cyvania.mps.m3.structure.LanguageReference");
  }

  private static final class LINKS {
    /*package*/ static final SContainmentLink dependsOn$jHBX = MetaAdapterFactory.getContainmentLink(130337768582238148L, -4713535242151210179L, 2656571587264869411L, 2656571587264871163L, "dependsOn");
    /*package*/ static final SReferenceLink language$Qgsr = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264871634L, 2656571587264871635L, "language");
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }
}
