package io.cyvania.mps.structure.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.intentions.IntentionsRuntime;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.nodeEditor.EditorContextImpl;
import jetbrains.mps.openapi.editor.EditorContext;
import jetbrains.mps.openapi.intentions.IntentionExecutable;
import jetbrains.mps.openapi.intentions.IntentionFactory;
import jetbrains.mps.smodel.SModelImpl;
import jetbrains.mps.smodel.SModelReferenceImpl;
import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.SRepositoryImpl;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.checking.TypesystemChecker;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Before;
import org.junit.Test;

/** The attribute language's intentions and key quick fix, applied the way the start applies them. */
public class AttributeLanguageTest {
  private static final long LS_HIGH = -4094437568663370681L;
  private static final long LS_LOW = -8968368868337559369L;
  private static final long AT_HIGH = 4692288087151495214L;
  private static final long AT_LOW = -8432964995663575960L;
  private static final SConcept KEY = MetaAdapterFactory.getConcept(AT_HIGH, AT_LOW, 7205279169712116358L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaEntityKey");
  private static final SConcept OPTIONAL = MetaAdapterFactory.getConcept(AT_HIGH, AT_LOW, 6461713321120959611L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaOptionalProperty");
  private static final SConcept PARTITION = MetaAdapterFactory.getConcept(AT_HIGH, AT_LOW, 6461713321120959620L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaPartitionConcept");
  private static final SConcept SMART_REFERENCE = MetaAdapterFactory.getConcept(AT_HIGH, AT_LOW, 6461713321117473366L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaSmartReference");
  private static final SProperty KEY_VALUE = MetaAdapterFactory.getProperty(AT_HIGH, AT_LOW, 7205279169712116353L, 7205279169712116354L, "key");

  private SNode concept;
  private SNode property;

  @Before
  public void structure() {
    concept = new SNodeImpl(MetaAdapterFactory.getConcept(LS_HIGH, LS_LOW, 1071489090640L, "jetbrains.mps.lang.structure.structure.ConceptDeclaration"));
    property = new SNodeImpl(MetaAdapterFactory.getConcept(LS_HIGH, LS_LOW, 1071489288299L, "jetbrains.mps.lang.structure.structure.PropertyDeclaration"));
    concept.addChild(MetaAdapterFactory.getContainmentLink(LS_HIGH, LS_LOW, 1169125787135L, 1071489727084L, "propertyDeclaration"), property);
    new SModelImpl(SModelReferenceImpl.parse("r:2d7a51c0-6f3e-4b8a-9e21-c4d5e6f70812(attribute.test)")).addRootNode(concept);
  }

  @Test
  public void toggleKeyAddsThenRemovesTheKey() {
    assertToggles(property, "toggleCyvaNiaKey", KEY);
  }

  @Test
  public void toggleOptionalAddsThenRemovesTheAttribute() {
    assertToggles(property, "toggleCyvaNiaOptional", OPTIONAL);
  }

  @Test
  public void togglePartitionAddsThenRemovesTheAttribute() {
    assertToggles(concept, "toggleCyvaNiaPartition", PARTITION);
  }

  @Test
  public void addSmartReferenceAddsOneEachTime() {
    apply(concept, "addCyvaNiaSmartReference");
    apply(concept, "addCyvaNiaSmartReference");
    assertEquals(2, attributes(concept, SMART_REFERENCE).size());
  }

  @Test
  public void removeAttributeDeletesTheAttribute() {
    apply(concept, "toggleCyvaNiaPartition");
    SNode partition = attributes(concept, PARTITION).get(0);
    assertEquals("Remove CyvaNia partition", apply(partition, "removeCyvaNiaAttribute"));
    assertTrue(attributes(concept, PARTITION).isEmpty());
  }

  @Test
  public void keyFixReplacesInvalidCharactersWithDashes() {
    SNode key = new IAttributeDescriptor.NodeAttribute(KEY).setNew(property);
    key.setProperty(KEY_VALUE, "my key.v2");
    fixKey(key);
    assertEquals("my-key-v2", key.getProperty(KEY_VALUE));
    assertTrue(TypesystemChecker.check(concept).isEmpty());
  }

  @Test
  public void keyFixLeavesAnUnsetKeyUnset() {
    SNode key = new IAttributeDescriptor.NodeAttribute(KEY).setNew(property);
    fixKey(key);
    assertNull(key.getProperty(KEY_VALUE));
  }

  private static void assertToggles(SNode node, String intention, SConcept attribute) {
    apply(node, intention);
    assertEquals(1, attributes(node, attribute).size());
    apply(node, intention);
    assertTrue(attributes(node, attribute).isEmpty());
  }

  /** applies the intention of this name that the node offers; returns its description */
  private static String apply(SNode node, String name) {
    EditorContext context = new EditorContextImpl(SRepositoryImpl.getInstance());
    for (IntentionExecutable intention : IntentionsRuntime.getIntentions(node, context)) {
      if (((IntentionFactory) intention.getDescriptor()).getPresentation().equals(name)) {
        String description = intention.getDescription(node, context);
        intention.execute(node, context);
        return description;
      }
    }
    fail("no intention " + name + " on " + node.getConcept().getName());
    return null;
  }

  private static List<SNode> attributes(SNode node, SConcept attribute) {
    return new IAttributeDescriptor.NodeAttribute(attribute).list(node);
  }

  /** applies the quick fix that the key check offers on the key */
  private static void fixKey(SNode key) {
    for (IErrorReporter message : TypesystemChecker.check(key.getContainingRoot())) {
      for (BaseQuickFixProvider provider : message.getIntentionProviders()) {
        if (message.getSNode() == key) {
          provider.getQuickFix().execute(key);
          return;
        }
      }
    }
    fail("no quick fix on the key");
  }
}
