/*
 * Builds the choices offered when an interface reference is substituted. createMenuItems finds the
 * nearest Language at or above the parent node and asks it for every entity it can see. It keeps
 * only those of the Interface concept and wraps each one in an item. An item's matching text is
 * the interface's name, and picking it creates a new reference that points at that interface.
 */
package io.cyvania.mps.m3.editor;

import io.cyvania.mps.m3.behavior.Language__BehaviorDescriptor;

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
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Offers one InterfaceReference per interface visible from the Language that holds the parent,
 * matched by the interface's name.
 */
public class InterfaceReference_SubstituteMenu implements SubstituteMenu {
  public List<SubstituteMenuItem> createMenuItems(SNode parentNode, SContainmentLink link, EditorContext editorContext) {
    List<SubstituteMenuItem> result = new ArrayList<SubstituteMenuItem>();
    // The third argument true lets parentNode itself count as the Language; ofConcept then drops
    // every visible entity that is not an Interface.
    Iterable<SNode> visible = SNodeOperations.ofConcept(Language__BehaviorDescriptor.allVisibleEntities_id59Df55kqLli.invoke(SNodeOperations.getNodeAncestor(parentNode, CONCEPTS.Language$_d, true, false)), CONCEPTS.Interface$Iz);
    // Each anonymous item captures its own iface; with no visible interfaces the loop adds nothing
    // and the menu is empty.
    for (final SNode iface : visible) {
      result.add(new SubstituteMenuItem() {
        public String getMatchingText() {
          // Two interfaces with the same name give two items with the same matching text.
          return SPropertyOperations.getString(iface, PROPS.name$MnvL);
        }

        public SNode createNode() {
          // The reference node is built only inside createNode, so building the menu itself
          // creates no nodes.
          SNode reference = new SNodeBuilder().init(CONCEPTS.InterfaceReference$RJ).getResult();
          SLinkOperations.setTarget(reference, LINKS.interface$bQ4r, iface);
          return reference;
        }
      });
    }
    return result;
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept Language$_d = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264869411L, "io.cyvania.mps.m3.structure.Language");
    /*package*/ static final SConcept Interface$Iz = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264863094L, "io.cyvania.mps.m3.structure.Interface");
    /*package*/ static final SConcept InterfaceReference$RJ = MetaAdapterFactory.getConcept(130337768582238148L, -4713535242151210179L, 2656571587264865491L, "io.cyvania.mps.m3.structure.InterfaceReference");
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink interface$bQ4r = MetaAdapterFactory.getReferenceLink(130337768582238148L, -4713535242151210179L, 2656571587264865491L, 2656571587264865492L, "interface");
  }

  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL = MetaAdapterFactory.getProperty(-3554657779850784990L, -7236703803128771572L, 1169194658468L, 1169194664001L, "name");
  }
}
