package unnamed;

/**
 * Throws the standard exceptions for a broken precondition with the given message.
 */
public final class Logger2 {

    private Logger2() {
    }

    /** An argument or input is not valid. */
    public static void throwIllegalArgument(String message) {
        // This is declared void but never returns normally.
        throw new IllegalArgumentException(message);
    }

    /** A call came in a state that does not allow it. */
    public static void throwIllegalState(String message) {
        // This is declared void but never returns normally.
        throw new IllegalStateException(message);
    }
}
