package io.cyvania.mps.start;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.smodel.SNodeIdImpl;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.junit.Test;

/** A model file of TestLang and library nodes reads back to its nodes and writes the same text. */
public class ModelFilesTest {
  @Test
  public void readsNodesAndWritesTheSameText() throws Exception {
    File file = new File("examples/testlang-library.xml");
    SModel model = ModelFiles.read(file);

    SNode book = model.getNode(SNodeIdImpl.fromString("11"));
    assertEquals("Book", book.getConcept().getName());
    assertEquals("232", book.getProperty(book.getConcept().getProperty("pages")));
    SNode author = book.getReferenceTarget(book.getConcept().getReferenceLink("author"));
    assertEquals("Jack London", author.getProperty(author.getConcept().getProperty("name")));
    SNode base = model.getRootNodes().get(0);
    assertEquals("TestConceptExtends2", base.getReferenceTarget(base.getConcept().getReferenceLink("refOne")).getConcept().getName());
    assertEquals("one", model.getNode(SNodeIdImpl.fromString("2")).getContainmentLink().getName());

    assertEquals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), ModelFiles.toText(model));
  }
}
