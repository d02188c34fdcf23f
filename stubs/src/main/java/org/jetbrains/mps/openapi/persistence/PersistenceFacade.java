/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.persistence;

import jetbrains.mps.smodel.ModuleReference;
import jetbrains.mps.smodel.SModelReferenceImpl;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.module.SModuleReference;

/** Turns the persisted forms of references into reference objects. */
public class PersistenceFacade {
  private static final PersistenceFacade INSTANCE = new PersistenceFacade();

  public static PersistenceFacade getInstance() {
    return INSTANCE;
  }

  /** "r:uuid(name)" */
  public SModelReference createModelReference(String text) {
    return SModelReferenceImpl.parse(text);
  }

  /** "uuid(name)" */
  public SModuleReference createModuleReference(String text) {
    return ModuleReference.parse(text);
  }
}
