/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.persistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import jetbrains.mps.smodel.SModelImpl;
import jetbrains.mps.smodel.SModelReferenceImpl;
import jetbrains.mps.smodel.SNodeIdImpl;
import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.SReferenceImpl;
import jetbrains.mps.smodel.adapter.structure.ConceptRegistry;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.model.SNodeReference;
import org.jetbrains.mps.openapi.model.SReference;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The model file of the stand-in: a model element with its reference, holding node elements (concept by qualified
 * name, id in decimal) with property, ref (role, target node id, the target's model when it is another one) and
 * child node (role) elements. Roles and properties are named by feature name.
 */
public final class ModelFiles {
  private ModelFiles() {
  }

  public static SModel read(File file) {
    try (InputStream in = new FileInputStream(file)) {
      return read(in);
    } catch (IOException e) {
      throw new ModelFormatException("cannot read " + file + ": " + e.getMessage());
    }
  }

  public static SModel read(InputStream in) {
    Element root;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setExpandEntityReferences(false);
      root = factory.newDocumentBuilder().parse(in).getDocumentElement();
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new ModelFormatException("not a model file: " + e.getMessage());
    }
    if (!"model".equals(root.getTagName())) {
      throw new ModelFormatException("not a model file: the top element is " + root.getTagName());
    }
    SModelReference reference;
    try {
      reference = SModelReferenceImpl.parse(root.getAttribute("ref"));
    } catch (IllegalArgumentException e) {
      throw new ModelFormatException(e.getMessage());
    }
    SModelImpl model = new SModelImpl(reference);
    List<Runnable> references = new ArrayList<>();
    for (Element e : elements(root, "node")) {
      model.addRootNode(node(e, reference, references));
    }
    for (Runnable r : references) {
      r.run();
    }
    return model;
  }

  private static SNode node(Element e, SModelReference model, List<Runnable> references) {
    String conceptName = e.getAttribute("concept");
    SAbstractConcept c = ConceptRegistry.byQualifiedName(conceptName);
    if (!(c instanceof SConcept)) {
      throw new ModelFormatException((c == null ? "unknown concept " : "not a concept: ") + conceptName);
    }
    SConcept concept = (SConcept) c;
    String id = e.getAttribute("id");
    SNode node = id.isEmpty() ? new SNodeImpl(concept) : new SNodeImpl(concept, SNodeIdImpl.fromString(id));
    for (Element p : elements(e, "property")) {
      SProperty property = concept.getProperty(p.getAttribute("name"));
      if (property == null) {
        throw new ModelFormatException(concept.getName() + " has no property " + p.getAttribute("name"));
      }
      node.setProperty(property, p.getAttribute("value"));
    }
    for (Element r : elements(e, "ref")) {
      SReferenceLink link = concept.getReferenceLink(r.getAttribute("role"));
      if (link == null) {
        throw new ModelFormatException(concept.getName() + " has no reference " + r.getAttribute("role"));
      }
      SModelReference target = r.hasAttribute("model") ? modelReference(r.getAttribute("model")) : model;
      SNodePointer pointer = new SNodePointer(target, SNodeIdImpl.fromString(r.getAttribute("node")));
      references.add(() -> {
        SNode found = target.equals(model) ? node.getModel().getNode(pointer.getNodeId()) : null;
        node.setReference(link, new SReferenceImpl(node, link, pointer, found == null ? null : found.getName()));
      });
    }
    for (Element child : elements(e, "node")) {
      SContainmentLink link = concept.getContainmentLink(child.getAttribute("role"));
      if (link == null) {
        throw new ModelFormatException(concept.getName() + " has no child role " + child.getAttribute("role"));
      }
      node.addChild(link, node(child, model, references));
    }
    return node;
  }

  private static SModelReference modelReference(String text) {
    try {
      return SModelReferenceImpl.parse(text);
    } catch (IllegalArgumentException e) {
      throw new ModelFormatException(e.getMessage());
    }
  }

  private static List<Element> elements(Element parent, String tag) {
    List<Element> result = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
        result.add((Element) n);
      }
    }
    return result;
  }

  public static void write(SModel model, Writer out) {
    try {
      out.write("<model ref=\"" + escape(model.getReference().toString()) + "\">\n");
      for (SNode root : model.getRootNodes()) {
        write(root, model.getReference(), "  ", out);
      }
      out.write("</model>\n");
      out.flush();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void write(SNode node, SModelReference model, String indent, Writer out) throws IOException {
    out.write(indent + "<node");
    if (node.getContainmentLink() != null) {
      out.write(" role=\"" + escape(node.getContainmentLink().getName()) + "\"");
    }
    out.write(" concept=\"" + escape(node.getConcept().getQualifiedName()) + "\" id=\"" + escape(node.getNodeId().toString()) + "\"");
    List<SNode> children = node.getChildren();
    List<SReference> references = node.getReferences();
    boolean empty = children.isEmpty() && references.isEmpty() && !node.getProperties().iterator().hasNext();
    if (empty) {
      out.write("/>\n");
      return;
    }
    out.write(">\n");
    for (SProperty p : node.getProperties()) {
      out.write(indent + "  <property name=\"" + escape(p.getName()) + "\" value=\"" + escape(node.getProperty(p)) + "\"/>\n");
    }
    for (SReference r : references) {
      SNodeReference target = r.getTargetNodeReference();
      out.write(indent + "  <ref role=\"" + escape(r.getLink().getName()) + "\"");
      if (target.getModelReference() != null && !target.getModelReference().equals(model)) {
        out.write(" model=\"" + escape(target.getModelReference().toString()) + "\"");
      }
      out.write(" node=\"" + escape(String.valueOf(target.getNodeId())) + "\"/>\n");
    }
    for (SNode child : children) {
      write(child, model, indent + "  ", out);
    }
    out.write(indent + "</node>\n");
  }

  public static String toText(SModel model) {
    StringWriter out = new StringWriter();
    write(model, out);
    return out.toString();
  }

  private static String escape(String text) {
    StringBuilder b = new StringBuilder();
    for (char ch : text.toCharArray()) {
      switch (ch) {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append("&quot;"); break;
        case '\n': b.append("&#10;"); break;
        case '\r': b.append("&#13;"); break;
        case '\t': b.append("&#9;"); break;
        default: b.append(ch);
      }
    }
    return b.toString();
  }
}
