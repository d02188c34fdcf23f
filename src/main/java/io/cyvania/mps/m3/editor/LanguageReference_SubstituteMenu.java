/*
 * Builds the completion choices for a LanguageReference slot: one item per root Language node in
 * any model of the editor's repository, except the Language around the slot. Each item matches on
 * that language's name. When chosen, it creates a new LanguageReference whose language link points
 * at that language. Items are made on every call, in the repository's model order and then in root
 * order.
 */
package io.cyvania.mps.m3.editor;

import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.descriptor.SubstituteMenu;
import jetbrains.mps.openapi.editor.menus.SubstituteMenuItem;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.builder.SNodeBuilder;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Offers one LanguageReference per Language in the repository, other than the Language that holds
 * the parent, matched by the language's name.
 */
public class LanguageReference_SubstituteMenu implements SubstituteMenu {
  public List<SubstituteMenuItem> createMenuItems(SNode parentNode, SContainmentLink link, EditorContext editorContext) {
    List<SubstituteMenuItem> result = new ArrayList<SubstituteMenuItem>();
    // Includes parentNode itself, so a slot directly on a Language still finds it; outside any
    // Language this is null and nothing is skipped.
    SNode own = SNodeOperations.getNodeAncestor(parentNode, CONCEPTS.Language$_d, true, false);
    for (SModel model : editorContext.getRepository().getModels()) {
      for (final SNode language : SNodeOperations.ofConcept(model.getRootNodes(), CONCEPTS.Language$_d)) {
        // Compared by identity, so a language of the same name elsewhere is still offered.
        // Example: roots A, B and C, with the slot inside B, give items A and C.
        if (language == own) {
          continue;
        }
        result.add(new SubstituteMenuItem() {
          public String getMatchingText() {
            // An unnamed language gives a null matching text; two languages with one name give two
            // items with equal text.
            return SPropertyOperations.getString(language, PROPS.name$MnvL);
          }

          public SNode createNode() {
            // A new detached node for each choice, only returned from here.
            SNode reference = new SNodeBuilder().init(CONCEPTS.LanguageReference$rw).getResult();
            SLinkOperations.setTarget(reference, LINKS.language$Qgsr, language);
            return reference;
          }
        });
      }
    }
    return result;
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Language$_d = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept LanguageReference$rw = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264871634L, "io.cyvania.mps.m3.structure.LanguageReference");
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink language$Qgsr = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264871634L, 2656571587264871635L, "language");
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }
}
