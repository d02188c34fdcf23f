/*
 * Offers one substitute item for each INamedAnnotation found in the parent node's model.
 * createMenuItems scans each root together with its descendants and wraps every match in an Item.
 * An Item's matching text is the target's presentation. Choosing the item makes createNode build a
 * new INamedAnnotationReference that points at that target.
 */
package io.cyvania.mps.converter.TestAnnotation.editor;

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
 * Default substitute menu of the smart reference INamedAnnotationReference: one item per
 * INamedAnnotation in the model of the parent node, each making a reference to it.
 */
public class INamedAnnotationReference_SubstituteMenu implements SubstituteMenu {
  public List<SubstituteMenuItem> createMenuItems(SNode parentNode, SContainmentLink link, EditorContext editorContext) {
    List<SubstituteMenuItem> items = new ArrayList<>();
    // A node outside any model has nothing to scan, so the menu is returned empty instead of
    // reading roots from a null model.
    if (parentNode.getModel() == null) {
      return items;
    }
    for (SNode root : parentNode.getModel().getRootNodes()) {
      // The true flag includes the root itself, so a root that is an INamedAnnotation is offered
      // too. For example, two roots holding three annotations between them give a menu of three
      // items.
      for (SNode target : SNodeOperations.getNodeDescendants(root, CONCEPTS.INamedAnnotation$nH, true, new SAbstractConcept[]{})) {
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
      // The text the menu matches the user's typed input against is the target's presentation.
      return BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(myTarget);
    }

    public SNode createNode() {
      // A fresh node is built each time the item is chosen, so applying the same item twice never
      // shares one node.
      SNode node = new SNodeBuilder().init(CONCEPTS.INamedAnnotationReference$1W).getResult();
      SLinkOperations.setTarget(node, LINKS.iNamedAnnotation$5FDe, myTarget);
      return node;
    }
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept INamedAnnotation$nH = MetaAdapterFactory.getConcept(-5776191280178837039L, -6088081870426184773L, 3467480673472740797L, "io.cyvania.mps.converter.TestAnnotation.structure.INamedAnnotation");
    /*package*/ static final SConcept INamedAnnotationReference$1W = MetaAdapterFactory.getConcept(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L, "io.cyvania.mps.converter.TestAnnotation.structure.INamedAnnotationReference");
  }

  private static final class LINKS {
    /*package*/ static final SReferenceLink iNamedAnnotation$5FDe = MetaAdapterFactory.getReferenceLink(-5776191280178837039L, -6088081870426184773L, 7879919636607636452L, 7879919636607636453L, "iNamedAnnotation");
  }
}
