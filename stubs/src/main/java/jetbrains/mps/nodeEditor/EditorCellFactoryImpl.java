/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import jetbrains.mps.openapi.editor.cells.EditorCellFactory;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditor;
import jetbrains.mps.openapi.editor.descriptor.ConceptEditorComponent;
import jetbrains.mps.openapi.editor.descriptor.EditorAspectDescriptor;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Finds editors and editor components along the concept hierarchy (the concept first, then its
 * super concepts and interfaces), in the concept's own language and in the languages that
 * contribute an editor aspect to it. A concept with no editor gets the default editor.
 */
class EditorCellFactoryImpl implements EditorCellFactory {
  static final SConcept NODE_ATTRIBUTE = MetaAdapterFactory.getConcept(-3554657779850784990L, -7236703803128771572L, 3364660638048049748L, "jetbrains.mps.lang.core.structure.NodeAttribute");

  private final EditorContext myContext;

  EditorCellFactoryImpl(EditorContext context) {
    myContext = context;
  }

  public EditorCell createEditorCell(SNode node, boolean inspector) {
    if (inspector) {
      return editor(node.getConcept()).createInspectedCell(myContext, node);
    }
    return createCell(node, 0);
  }

  public EditorCell createAttributedNodeCell(SNode attribute) {
    SNode node = attribute.getParent();
    int index = node == null ? -1 : nodeAttributes(node).indexOf(attribute);
    if (index < 0) {
      // not attached to a node as its attribute (a child in another role): nothing to show
      return EditorCell_Collection.createVertical(myContext, attribute);
    }
    return createCell(node, index + 1);
  }

  public EditorCell createEditorComponentCell(SNode node, String editorComponentId) {
    for (SAbstractConcept concept : node.getConcept().getAllSuperConcepts()) {
      for (EditorAspectDescriptor aspect : editorAspects(concept)) {
        Collection<ConceptEditorComponent> components = aspect.getDeclaredEditorComponents(concept, editorComponentId);
        if (!components.isEmpty()) {
          return components.iterator().next().createEditorCell(myContext, node);
        }
      }
    }
    EditorCell_Constant cell = new EditorCell_Constant(myContext, node, null);
    cell.setDefaultText("<no editor component " + editorComponentId + ">");
    return cell;
  }

  /** the node's attributes from the first on wrap its own cell: each attribute's editor shows the cell of the next */
  private EditorCell createCell(SNode node, int firstAttribute) {
    List<SNode> attributes = nodeAttributes(node);
    if (firstAttribute < attributes.size()) {
      SNode attribute = attributes.get(firstAttribute);
      return editor(attribute.getConcept()).createEditorCell(myContext, attribute);
    }
    return editor(node.getConcept()).createEditorCell(myContext, node);
  }

  static List<SNode> nodeAttributes(SNode node) {
    List<SNode> result = new ArrayList<>();
    for (SNode child : node.getChildren(IAttributeDescriptor.SMODEL_ATTRIBUTE)) {
      if (child.getConcept().isSubConceptOf(NODE_ATTRIBUTE)) {
        result.add(child);
      }
    }
    return result;
  }

  private static ConceptEditor editor(SAbstractConcept nodeConcept) {
    for (SAbstractConcept concept : nodeConcept.getAllSuperConcepts()) {
      for (EditorAspectDescriptor aspect : editorAspects(concept)) {
        Collection<ConceptEditor> editors = aspect.getDeclaredEditors(concept);
        if (!editors.isEmpty()) {
          return editors.iterator().next();
        }
      }
    }
    return DefaultEditor.INSTANCE;
  }

  private static List<EditorAspectDescriptor> editorAspects(SAbstractConcept concept) {
    List<EditorAspectDescriptor> result = new ArrayList<>();
    LanguageRegistry registry = LanguageRegistry.getInstance();
    LanguageRuntime own = registry.getLanguage(concept.getLanguage());
    List<LanguageRuntime> runtimes = new ArrayList<>();
    if (own != null) {
      runtimes.add(own);
    }
    runtimes.addAll(registry.getContributors(concept.getLanguage().getId(), EditorAspectDescriptor.class));
    for (LanguageRuntime runtime : runtimes) {
      EditorAspectDescriptor aspect = runtime.getAspect(EditorAspectDescriptor.class);
      if (aspect != null) {
        result.add(aspect);
      }
    }
    return result;
  }
}
