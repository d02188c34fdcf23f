/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.baseLanguage.logging.runtime.model;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;

public class LoggingRuntime {
  private LoggingRuntime() {
  }

  /** Logs the message to the logger of the class; the last argument (a message view hint) is unused here. */
  public static void logMsgView(Level level, String message, Class<?> cls, Throwable t, Object hint) {
    LogManager.getLogger(cls).log(level, message, t);
  }
}
