/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Path macros: ${name} is the system property of that name, else the environment variable. */
public class MacrosFactory {
  private static final Pattern MACRO = Pattern.compile("\\$\\{([^}]+)}");
  private static final MacroHelper GLOBAL = new MacroHelper() {
    public String expandPath(String path) {
      if (path == null) {
        return null;
      }
      Matcher m = MACRO.matcher(path);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String value = System.getProperty(m.group(1), System.getenv(m.group(1)));
        m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? m.group() : value));
      }
      m.appendTail(sb);
      return sb.toString();
    }
  };

  private MacrosFactory() {
  }

  public static MacroHelper getGlobal() {
    return GLOBAL;
  }
}
