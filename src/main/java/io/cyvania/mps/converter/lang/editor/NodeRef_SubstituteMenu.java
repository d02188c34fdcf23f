/*
 * Fills the menu for a NodeRef slot with one item per node of the parent's model. createMenuItems
 * walks every root and its descendants and wraps each node in an Item. The Item shows its target's
 * presentation and, once picked, creates a fresh NodeRef pointing at that target. Items are
 * rebuilt on every call and hold nothing but the target.
 */
package io.cyvania.mps.converter.lang.editor;

import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.descriptor.SubstituteMenu;
import jetbrains.mps.openapi.editor.menus.SubstituteMenuItem;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.builder.SNodeBuilder;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Default substitute menu of the smart reference NodeRef: one item per node in the model of the
 * parent node, each making a NodeRef that points at it.
 */
public class NodeRef_SubstituteMenu implements SubstituteMenu {
  public List<SubstituteMenuItem> createMenuItems(SNode parentNode, SContainmentLink link, EditorContext editorContext) {
    List<SubstituteMenuItem> items = new ArrayList<>();
    // A parent that is not yet in a model has no nodes to offer, so the menu comes back empty.
    if (parentNode.getModel() == null) {
      return items;
    }
    for (SNode root : parentNode.getModel().getRootNodes()) {
      // BaseConcept matches every node, true includes the root itself, and the empty stop list
      // never cuts the walk short, so a root with two children gives three items; nodes that
      // present alike give items with equal text.
      for (SNode target : SNodeOperations.getNodeDescendants(root, CONCEPTS.BaseConcept$gP, true, new SAbstractConcept[]{})) {
        items.add(new Item(target));
      }
    }
    return items;
  }

  private static final class Item implements SubstituteMenuItem {
    private final SNode myTarget;

    Item(SNode target) {
      myTarget = target;
    }

    public String getMatchingText() {
      // The text typed in the editor is matched against this presentation.
      return BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(myTarget);
    }

    public SNode createNode() {
      // Each pick makes a new NodeRef; the target is only referenced by it, never moved or copied.
      SNode node = new SNodeBuilder().init(CONCEPTS.NodeRef$bM).getResult();
      SLinkOperations.setTarget(node, LINKS.target$yAQb, myTarget);
      return node;
    }
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept BaseConcept$gP = MetaAdapterFactory.getConcept(-3554657779850784990L, -7236703803128771572L, 1133920641626L, "jetbrains.mps.lang.core.structure.BaseConcept");
    /*package*/ static final SConcept NodeRef$bM = MetaAdapterFactory.getConcept(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L, "io.cyvania.mps.converter.lang.structure.NodeRef");
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink target$yAQb = MetaAdapterFactory.getReferenceLink(-7498726969356238018L, -8276691455509188275L, 3631234780355719700L, 3631234780355720143L, "target");
  }
}
