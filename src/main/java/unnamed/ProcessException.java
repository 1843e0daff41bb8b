/*
 * Checked exception with no message, optionally wrapping an underlying cause.
 */
package unnamed;

public final class ProcessException extends Exception {
    public ProcessException() {
    }

    public ProcessException(final Throwable cause) {
        super(cause);
    }
}
