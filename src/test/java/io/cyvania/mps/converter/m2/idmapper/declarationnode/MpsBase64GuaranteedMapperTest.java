/*
 * Resolves a concept declaration of a test language's structure model in the shared repository and
 * attaches a new CyvaNiaEntityKey attribute whose key property is "plain-concept". It then checks
 * that MpsBase64GuaranteedMapper, built on a CyvaNiaAttributeFinder, maps the declaration to
 * exactly that key. The attribute is deleted in a finally block, so the shared model goes back to
 * how it was found even when the assertion fails.
 */
package io.cyvania.mps.converter.m2.idmapper.declarationnode;

import io.cyvania.mps.m3.runtime.CyvaNiaAttributeFinder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;
import io.cyvania.mps.m3.runtime.MetaAdapterByDeclarationHelper;

import jetbrains.mps.lang.smodel.generator.smodelAdapter.IAttributeDescriptor;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPointerOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.SRepositoryImpl;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;
import org.junit.Assert;
import org.junit.Test;

/** A declaration that carries a CyvaNia key maps to that key. */
public class MpsBase64GuaranteedMapperTest {

  @Test
  public void declarationWithEntityKeyMapsToTheKey() {
    // getInstance returns the process-wide repository, so the attribute added below is visible to
    // every other test until it is deleted.
    SRepository repository = SRepositoryImpl.getInstance();
    // TestConceptPlain of TestLang's structure model
    SNode declaration = SPointerOperations.resolveNode(new SNodePointer("r:38742da4-ca90-4db1-b16c-4863d9d39613(io.cyvania.mps.converter.TestLang.structure)", "2585378165973204112"), repository);
    // setNew creates the attribute node and attaches it to the declaration; the returned node is
    // the one that gets the key and the one the finally block removes.
    SNode key = new IAttributeDescriptor.NodeAttribute(MetaAdapterFactory.getConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116358L, "io.cyvania.mps.structure.attribute.structure.CyvaNiaEntityKey")).setNew(declaration);
    SPropertyOperations.assign(key, MetaAdapterFactory.getProperty(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, 7205279169712116354L, "key"), "plain-concept");
    try {
      MpsBase64GuaranteedMapper mapper = new MpsBase64GuaranteedMapper(new CyvaNiaAttributeFinder(repository, new LionCoreConstants(repository), new MetaAdapterByDeclarationHelper()));
      Assert.assertEquals("plain-concept", mapper.mapConcept(declaration));
    } finally {
      // Deleting the attribute keeps later tests that resolve the same declaration from seeing a
      // key they did not set.
      SNodeOperations.deleteNode(key);
    }
  }
}
