package unnamed;

import java.io.File;

/**
 * Throws the exception of a failed check with its message.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void fail(String message) {
        // Every method here always throws, so a call never returns normally.
        throw new RuntimeException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A value of a kind that cannot occur here. */
    public static void throwUnexpected() {
        throw new IllegalStateException("Unexpected value");
    }

    public static void throwCheckFailed() {
        throw new IllegalStateException("Check failed.");
    }

    /** A file that is not where it may be; the message is followed by the file. */
    public static void failForFile(File file, String message) {
        // No separator is added, so the message must end with its own space or colon.
        throw new IllegalArgumentException(message + file);
    }

    public static void reportFailure(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
