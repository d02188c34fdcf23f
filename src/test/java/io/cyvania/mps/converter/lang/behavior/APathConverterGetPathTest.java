/*
 * Checks how getPath on an ImportInstanceFromJson node turns its path property into a File. The
 * helper builds a free-standing node, sets the path and invokes the behavior method directly.
 * Before each test, an appender is attached to that descriptor's log4j logger; it records every
 * event as "LEVEL message" and is removed after the test, so tests can assert exactly what was
 * logged.
 */
package io.cyvania.mps.converter.lang.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jetbrains.mps.smodel.SNodeImpl;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/** getPath of the converter's path nodes: the file to read or write, or a logged error. */
public class APathConverterGetPathTest {
  /**
   * Its first two numbers match the language pair of the concept built in getPath.
   */
  private static final SProperty PATH = MetaAdapterFactory.getProperty(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L, 5028875375328515031L, "path");

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Starts empty in every test, because JUnit creates a new instance for each test method.
   */
  private final List<String> logged = new ArrayList<>();
  private final AppenderSkeleton appender = new AppenderSkeleton() {
    protected void append(LoggingEvent event) {
      logged.add(event.getLevel() + " " + event.getRenderedMessage());
    }

    public void close() {
    }

    public boolean requiresLayout() {
      return false;
    }
  };

  @Before
  public void listen() {
    Logger.getLogger(APathConverter__BehaviorDescriptor.class).addAppender(appender);
  }

  @After
  public void stopListening() {
    Logger.getLogger(APathConverter__BehaviorDescriptor.class).removeAppender(appender);
  }

  private static File getPath(String path, boolean forWriting) {
    // The node belongs to no model or repository.
    SNode importer = new SNodeImpl(MetaAdapterFactory.getConcept(-7498726969356238018L, -8276691455509188275L, 5028875375328515023L, "io.cyvania.mps.converter.lang.structure.ImportInstanceFromJson"));
    importer.setProperty(PATH, path);
    return APathConverter__BehaviorDescriptor.getPath_id4na9S9Ya_NO.invoke(importer, forWriting);
  }

  @Test
  public void readsAnExistingFileAndWritesANewOne() throws IOException {
    File existing = tmp.newFile("in.json");
    File fresh = new File(tmp.getRoot(), "out.json");
    // the temporary folder lies in java.io.tmpdir, so the macro names the same file
    assertEquals(existing, getPath("${java.io.tmpdir}/" + tmp.getRoot().getName() + "/in.json", false));
    // When writing, a file that does not exist yet is accepted.
    assertEquals(fresh, getPath(fresh.getPath(), true));
    assertEquals(List.of(), logged);
  }

  @Test
  public void aMissingFileADirectoryOrNoPathIsLoggedAndGivesNull() {
    File missing = new File(tmp.getRoot(), "missing.json");
    // Each of these three cases gives null and logs one ERROR line: a missing file when reading, a
    // directory when writing, and a null path. The null path is logged as the text "null".
    assertNull(getPath(missing.getPath(), false));
    assertNull(getPath(tmp.getRoot().getPath(), true));
    assertNull(getPath(null, false));
    assertEquals(List.of("ERROR Invalid file: " + missing, "ERROR Invalid file: " + tmp.getRoot(), "ERROR Invalid file: null"), logged);
  }
}
