/*
 * Supplies the behaviour methods of one concept to the node runtime. BH_METHODS declares a single
 * public method, getPath. Calls on a node arrive through invokeSpecial0, which finds the method by
 * its list position and dispatches to the static implementation. That implementation reads the
 * node's path property, expands macros in it and checks the resulting file for reading or writing.
 * It then returns the file, or logs an error and returns null.
 */
package io.cyvania.mps.converter.lang.behavior;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jetbrains.mps.baseLanguage.logging.runtime.model.LoggingRuntime;
import jetbrains.mps.core.aspects.behaviour.AccessPrivileges;
import jetbrains.mps.core.aspects.behaviour.BaseBHDescriptor;
import jetbrains.mps.core.aspects.behaviour.SJavaCompoundTypeImpl;
import jetbrains.mps.core.aspects.behaviour.SMethodBuilder;
import jetbrains.mps.core.aspects.behaviour.api.BHMethodNotFoundException;
import jetbrains.mps.core.aspects.behaviour.api.SConstructor;
import jetbrains.mps.core.aspects.behaviour.api.SMethod;
import jetbrains.mps.core.aspects.behaviour.api.SParameter;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.util.MacrosFactory;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

@SuppressWarnings("ideawarnings")
public final class APathConverter__BehaviorDescriptor extends BaseBHDescriptor {
  private static final Logger LOG = LogManager.getLogger(APathConverter__BehaviorDescriptor.class);
  private static final SAbstractConcept CONCEPT = MetaAdapterFactory.getConcept(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L, "io.cyvania.mps.converter.lang.structure.APathConverter");

  /**
   * Declares getPath as public, returning File and taking one boolean; its position in BH_METHODS
   * is what the dispatch switch keys on.
   */
  public static final SMethod<File> getPath_id4na9S9Ya_NO = new SMethodBuilder(new SJavaCompoundTypeImpl(File.class)).name("getPath").modifiers(0,
          AccessPrivileges.PUBLIC)
          .concept(CONCEPT).id("4na9S9Ya_NO").build(new SParameter[]{SMethodBuilder.createJavaParameter(boolean.class, "")});

  /**
   * Order matters: index 0 must stay getPath_id4na9S9Ya_NO, because both invokeSpecial0 overloads
   * switch on indexOf into this list.
   */
  private static final List<SMethod<?>> BH_METHODS = Arrays.asList(getPath_id4na9S9Ya_NO);

  APathConverter__BehaviorDescriptor() {
  }

  @Override
  protected void initNode(@NotNull SNode __thisNode__, @NotNull SConstructor __ctor__, @Nullable Object[] params) {
    __init__(__thisNode__);
  }

  private static void __init__(@NotNull SNode __thisNode__) {
  }

  @Override
  protected <T> T invokeSpecial0(@NotNull final SNode __thisNode__, @NotNull SMethod<T> method,
                                 @Nullable Object[] params) {
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }

    switch (methodIndex) {
      case 0:
        // params must hold a non-null Boolean at index 0; a null array, or a null element that
        // then gets unboxed, throws NullPointerException before the method body runs.
        return (T) getPath_id4na9S9Ya_NO(__thisNode__, (Boolean) params[0]);
    }

    throw new BHMethodNotFoundException(this, method);
  }

  @Override
  protected <T> T invokeSpecial0(@NotNull SAbstractConcept sConcept, @NotNull SMethod<T> method,
                                 @Nullable Object[] params) {
    int methodIndex = BH_METHODS.indexOf(method);
    if (methodIndex < 0) {
      throw new BHMethodNotFoundException(this, method);
    }

    // No concept-level methods are declared, so every call made on a concept ends in
    // BHMethodNotFoundException.
    switch (methodIndex) {
    }

    throw new BHMethodNotFoundException(this, method);
  }

  @Override
  @NotNull
  public List<SMethod<?>> getDeclaredMethods() {
    return BH_METHODS;
  }

  @Override
  @NotNull
  public SAbstractConcept getConcept() {
    return CONCEPT;
  }

  static File getPath_id4na9S9Ya_NO(final @NotNull SNode __thisNode__, boolean forWriting) {
    // The raw property value goes through global macro expansion before any file check, so the
    // checks below apply to the expanded path.
    String path = MacrosFactory.getGlobal().expandPath(SPropertyOperations.getString(__thisNode__, PROPS.path$gDIj));
    File file = (path == null ? null : new File(path));
    // An unset path is invalid for reading and for writing.
    // && binds tighter than ||. For writing, the check rejects an existing directory or an
    // existing read-only file, but lets a missing path through so it can be created. For reading,
    // the path must exist, be a regular file and be readable.
    if (file == null || (forWriting ? file.isFile() && !file.canWrite() || file.isDirectory() : !file.canRead() || !file.isFile() || !file.exists())) {
      // Failures are reported to the message view rather than thrown, so callers receive null and
      // must check for it. For example, reading a path that names a directory fails isFile and
      // lands here.
      LoggingRuntime.logMsgView(Level.ERROR, "Invalid file: " + file, APathConverter__BehaviorDescriptor.class, null, null);
      return null;
    } else {
      return file;
    }
  }

  private static final class PROPS {
    /**
     * Property handle resolved once from fixed identifiers; its concept part matches CONCEPT
     * above.
     */
    static final SProperty path$gDIj = MetaAdapterFactory.getProperty(-7498726969356238018L, -8276691455509188275L, 5028875375328515028L, 5028875375328515031L, "path");
  }
}
