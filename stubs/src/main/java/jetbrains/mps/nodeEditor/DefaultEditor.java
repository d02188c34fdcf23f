/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.nodeEditor;

import jetbrains.mps.lang.core.behavior.BaseConcept__BehaviorDescriptor;
import jetbrains.mps.lang.editor.cellProviders.SReferenceCellProvider;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.nodeEditor.cells.EditorCell_Collection;
import jetbrains.mps.nodeEditor.cells.EditorCell_Constant;
import jetbrains.mps.nodeEditor.cells.EditorCell_Property;
import jetbrains.mps.nodeEditor.cells.SPropertyAccessor;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.editor.cells.EditorCell;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * The editor of a concept that has none: the concept's name, then one line per property,
 * reference and child role of the concept, the children in their own editors. Node attributes are
 * not listed among the children: each is shown around the node it is attached to.
 */
final class DefaultEditor extends DefaultNodeEditor {
  static final DefaultEditor INSTANCE = new DefaultEditor();

  public EditorCell createEditorCell(EditorContext context, SNode node) {
    EditorCell_Collection cell = EditorCell_Collection.createVertical(context, node);
    // setBig has an empty body in this stub's EditorCell_Basic, so the flag set here is not kept,
    // unlike MPS, where a cell keeps its big flag and reports it back.
    cell.setBig(true);
    EditorCell_Collection header = EditorCell_Collection.createHorizontal(context, node);
    header.addEditorCell(new EditorCell_Constant(context, node, node.getConcept().getName()));
    header.addEditorCell(new EditorCell_Constant(context, node, "{"));
    cell.addEditorCell(header);
    EditorCell_Collection body = EditorCell_Collection.createIndent(context, node);
    for (SProperty property : node.getConcept().getProperties()) {
      EditorCell_Property value = EditorCell_Property.create(context, new SPropertyAccessor(node, property), node);
      value.setDefaultText("<no " + property.getName() + ">");
      body.addEditorCell(line(context, node, property.getName(), value));
    }
    for (SReferenceLink link : node.getConcept().getReferenceLinks()) {
      ReferenceCellProvider provider = new ReferenceCellProvider(node, link, context);
      provider.setNoTargetText("<no " + link.getName() + ">");
      body.addEditorCell(line(context, node, link.getName(), provider.createCell()));
    }
    for (SContainmentLink link : node.getConcept().getContainmentLinks()) {
      if (link.equals(IAttributeDescriptor.SMODEL_ATTRIBUTE)) {
        continue;
      }
      body.addEditorCell(children(context, node, link));
    }
    cell.addEditorCell(body);
    cell.addEditorCell(new EditorCell_Constant(context, node, "}"));
    if (node.getParent() != null && EditorCellFactoryImpl.nodeAttributes(node.getParent()).contains(node)) {
      // an attribute shows the node it is attached to below itself
      cell.addEditorCell(context.getCellFactory().createAttributedNodeCell(node));
    }
    return cell;
  }

  private static EditorCell line(EditorContext context, SNode node, String role, EditorCell value) {
    EditorCell_Collection line = EditorCell_Collection.createHorizontal(context, node);
    line.addEditorCell(new EditorCell_Constant(context, node, role + ":"));
    line.addEditorCell(value);
    return line;
  }

  private static EditorCell children(EditorContext context, SNode node, SContainmentLink link) {
    if (!link.isMultiple()) {
      SNode child = node.getChildren(link).isEmpty() ? null : node.getChildren(link).get(0);
      EditorCell value;
      if (child == null) {
        EditorCell_Constant empty = new EditorCell_Constant(context, node, null);
        empty.setDefaultText("<no " + link.getName() + ">");
        value = empty;
      } else {
        value = context.getCellFactory().createEditorCell(child, false);
      }
      return line(context, node, link.getName(), value);
    }
    EditorCell_Collection list = EditorCell_Collection.createVertical(context, node);
    list.addEditorCell(new EditorCell_Constant(context, node, link.getName() + ":"));
    EditorCell_Collection items = EditorCell_Collection.createIndent(context, node);
    for (SNode child : node.getChildren(link)) {
      items.addEditorCell(context.getCellFactory().createEditorCell(child, false));
    }
    list.addEditorCell(items);
    return list;
  }

  /** a reference shows its target's presentation */
  private static final class ReferenceCellProvider extends SReferenceCellProvider {
    ReferenceCellProvider(SNode node, SReferenceLink link, EditorContext context) {
      super(node, link, context);
    }

    protected EditorCell createReferenceCell(SNode target) {
      EditorCell cell = new EditorCell_Constant(getEditorContext(), target, BaseConcept__BehaviorDescriptor.getPresentation_idhEwIMiw.invoke(target));
      setSemanticNodeToCells(cell, getNode());
      return cell;
    }
  }
}
