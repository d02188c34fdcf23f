/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.generator.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks generated code. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Generated {
}
