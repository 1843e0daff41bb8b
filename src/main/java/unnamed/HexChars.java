package unnamed;

/**
 * Hex digits, and the shared buffer a SHA-256 digest (32 bytes, 64 hex characters) is written into.
 */
public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    /**
     * One buffer shared by every caller. Its contents last only until the next digest is written
     * into it.
     */
    public static final char[] BUFFER = new char[64];

    private HexChars() {
    }
}
