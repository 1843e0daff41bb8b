package unnamed;

/**
 * Throws the argument errors of the encoders and of the channel code.
 */
public final class Errors {

    /**
     * Only static helpers; no instances.
     */
    private Errors() {
    }

    /** Throws an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws an IllegalArgumentException whose message is the prefix followed by the index. */
    public static void failAtIndex(int index, String prefix) {
        // No space is added: 3 and "bad index " give "bad index 3".
        throw new IllegalArgumentException(prefix + index);
    }
}
