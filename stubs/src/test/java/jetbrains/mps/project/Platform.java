/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.project;

/** The running host, handed to the test checks. */
public final class Platform {
}
