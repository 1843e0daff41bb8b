package unnamed;

/**
 * Throws the exceptions of failed checks.
 */
public final class ErrorReporter {

    /**
     * Throws an IllegalArgumentException with the message.
     */
    public static void report(String message) {
        // Never returns normally, so the call ends the caller's path.
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws an IllegalStateException with the message and its cause.
     */
    public static void report(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
