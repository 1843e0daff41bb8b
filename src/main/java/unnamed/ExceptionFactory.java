package unnamed;

/**
 * Builds the messages of exceptions.
 */
public final class ExceptionFactory {

    /**
     * The prefix followed by the value, e.g. 7 and "Unknown visibility " give
     * "Unknown visibility 7".
     */
    public static String format(int value, String prefix) {
        // No space is added, so the prefix must end with one.
        return prefix + value;
    }
}
