/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package org.jetbrains.mps.openapi.module;

/** A module: a unit that owns models, e.g. a language with its structure model. */
public interface SModule {
}
