/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

/**
 * A user's mistake (command, file, node id, role, name, concept), or an exception that an intention or a quick fix
 * threw: Main prints "error: " and the message.
 */
public class HostException extends RuntimeException {
  public HostException(String message) {
    super(message);
  }

  public HostException(RuntimeException cause) {
    super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
  }
}
