/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.runtime;

/** Marker of the aspects a language runtime hands out. */
public interface ILanguageAspect {
}
