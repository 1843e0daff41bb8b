/*
 * Checked exception that carries a message and, optionally, the cause.
 */
package unnamed;

public final class LauncherException extends Exception {
    public LauncherException(String s) {
        super(s);
    }

    public LauncherException(String s, Throwable cause) {
        super(s, cause);
    }
}
